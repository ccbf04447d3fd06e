/*
 * Fetches one thumbnail on its own thread and tells the image search UI when it arrives. run
 * stores the bitmap from getThumbnail in the container's thumb field, and only when that bitmap is
 * non-null sends message code 2 to the UI handler, which reads the image from the shared
 * container. getThumbnail opens the container's thumbURL, decodes the stream with BitmapFactory
 * and returns null on any exception.
 */
package epic.german.translator.ImageSearchFile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class GetThumbnailsThread extends Thread {
	ImageSearchActivity.UIHandler uih;
	ImageContener imgContener;
	/**
	 * 
	 * @param ui 					- UI Handler
	 * @param imgContener	 		- Image Contener 
	 */
	public GetThumbnailsThread(ImageSearchActivity.UIHandler ui , ImageContener imgContener)
	{
		this.uih = ui ;
		this.imgContener= imgContener;
	}
	@Override
	public void run() {
		imgContener.thumb=getThumbnail(imgContener);
		
		if(imgContener.thumb!=null)
		{
			// notify the UI handler that a thumbnail is ready
			Message msg=Message.obtain(uih, 2);
			// The message was obtained with uih as its target, so it is delivered with what = 2 on
			// the handler's thread.
			uih.sendMessage(msg);
		}
		
		
	}
	
	public static Bitmap getThumbnail(ImageContener imgContener)
	{
		URL thumbURL=null;
		Bitmap bm=null;
		InputStream is=null;
		try
			{
			thumbURL = new URL(imgContener.thumbURL);
			
			URLConnection ucon = thumbURL.openConnection();

			ucon.connect();
			is= ucon.getInputStream();
			BufferedInputStream bis= new BufferedInputStream(is);
			bm=BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();
		}
		catch(Exception e)
		{
			if(bm!=null)
				bm.recycle();
			bm=null;
			try { if(is!=null) is.close(); } catch(Exception closeFailed) { }
		}
		return bm;
	}



	
}
