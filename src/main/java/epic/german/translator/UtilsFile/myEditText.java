/*
 * An EditText that hands the keyboard a wrapped InputConnection instead of the default one.
 */
package epic.german.translator.UtilsFile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Random;

public class myEditText extends AppCompatEditText {
    /**
     * Never read.
     */
    private Random random = new Random();

    public myEditText(Context context) {
        super(context);
    }

    public myEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public myEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The wrapper is created with mutable set to true, so the target connection can be swapped
        // later with setTarget. Key events pass through it, so it is the place to intercept
        // typing.
        return new ZanyInputConnection(
                super.onCreateInputConnection(outAttrs), true);
    }

    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Each key event is passed to the wrapped connection as it is, and that connection's
            // result is returned.
            return super.sendKeyEvent(event);
        }
    }
}
