/*
 * Requests and releases audio focus through AudioManager. requestAudioFocus asks for full gain on
 * the system or music stream and reports whether it was granted. abandonAudioFocus releases focus
 * through the same listener instance.
 */
package ir.telvovio.mn;

import android.content.Context;
import android.media.AudioManager;

public class iraudiofocus  {
	/**
	 * Each object holds one listener instance, so abandonAudioFocus must be called on the same
	 * iraudiofocus object that requested focus, because AudioManager matches focus by listener.
	 */
	private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange)
		{	
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_GAIN:
				 
					 
					 break;
				case AudioManager.AUDIOFOCUS_LOSS:   
					 
					 break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
			 
					 break;
					 
			 }
			 
		 } 
	};
	public boolean requestAudioFocus(Context ctx ,boolean SystemStream) {
		int result ;
		boolean granted = true;
       
		AudioManager am = (AudioManager) ctx.getSystemService( Context.AUDIO_SERVICE );
		// SystemStream true asks for focus on STREAM_SYSTEM, false on STREAM_MUSIC; both
		// request full AUDIOFOCUS_GAIN.
		if (SystemStream){ result = am.requestAudioFocus(
				mOnAudioFocusChangeListener, AudioManager.STREAM_SYSTEM, AudioManager.AUDIOFOCUS_GAIN);
		} else
			result = am. requestAudioFocus (
					mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		 
			// granted starts true and becomes false for any result other than
			// AUDIOFOCUS_REQUEST_GRANTED, such as AUDIOFOCUS_REQUEST_FAILED.
			if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				granted = false;
				 
			}
		 
		return granted;
			 
	}
    public void abandonAudioFocus(Context ctx){
    	AudioManager am = (AudioManager) ctx.getSystemService( Context.AUDIO_SERVICE );
     	am.abandonAudioFocus(mOnAudioFocusChangeListener);
     
     	 
     
     }
}
