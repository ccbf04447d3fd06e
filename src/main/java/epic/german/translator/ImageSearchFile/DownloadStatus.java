package epic.german.translator.ImageSearchFile;

/**
 * Progress states of the thumbnail download.
 */
enum DownloadStatus {
    /** 	* 	Download has not started yet. Idle state 	*/
            IDLE,
    /** 	* 	Thumbnails are being loaded and no status has been identified yet 	*/
            PROCESSING,
    /** 	* 	Not According To Specification. Can mean any error or download is not complete 	*/
            NOT_INITIALIZED,
    /** 	* 	Download is complete, but no thumbnails were successfully retrieved 	*/
            FAILED_OR_EMPTY,
    /** 	* 	Download is successful 	*/
            OK };
