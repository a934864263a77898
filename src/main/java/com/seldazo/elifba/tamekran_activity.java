/*
 * Shows one full-screen image chosen by an index passed in the starting intent and plays the sound
 * asset matched to that index. The tamekran_activity onCreate reads the index, sets the image from
 * ImageAdapter's mThumbIds and calls SesCikar once. SesCikar builds and starts a MediaPlayer whose
 * completion listener moves on to oyun_activity and finishes this screen.
 */
package com.seldazo.elifba;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

public class tamekran_activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tam_ekran);
	
		// get intent data
		Intent i = getIntent();
 
		// Selected image id
		int position = i.getExtras().getInt("id");
		ImageAdapter imageAdapter = new ImageAdapter(this);
 
		ImageView imageView = findViewById(R.id.full_image_view);							
		// The index goes straight into mThumbIds, so it must lie within that array or this throws
		// before any sound is chosen.
		imageView.setImageResource(imageAdapter.mThumbIds[position]);
		// Indices 0 to 27 each map to one file; for example, position 9 plays ri.mp3.
		if(position == 0){
			SesCikar("elif.mp3");
		}
		else if(position == 1){
			SesCikar("be.mp3");
		}
		else if(position == 2){
			SesCikar("te.mp3");
		}
		else if(position == 3){
			SesCikar("se.mp3");
		}
		else if(position == 4){
			SesCikar("cim.mp3");
		}
		else if(position == 5){
			SesCikar("ha.mp3");
		}
		else if(position == 6){
			SesCikar("hi.mp3");
		}
		else if(position == 7){
			SesCikar("dal.mp3");
		}
	
		else if(position == 8){
			SesCikar("zel.mp3");
		}
		else if(position == 9){
			SesCikar("ri.mp3");
		}
		else if(position == 10){
			SesCikar("ze.mp3");
		}
		else if(position == 11){
			SesCikar("sin.mp3");
		}
		else if(position == 12){
			SesCikar("shin.mp3");
		}
		else if(position == 13){
			SesCikar("sad.mp3");
		}
		else if(position == 14){
			SesCikar("dad.mp3");
		}
		else if(position == 15){
			SesCikar("ti.mp3");
		}
		else if(position == 16){
			SesCikar("zi.mp3");
		}
		else if(position == 17){
			SesCikar("ayn.mp3");
		}
		else if(position == 18){
			SesCikar("gayn.mp3");
		}
		else if(position == 19){
			SesCikar("fe.mp3");
		}
		else if(position == 20){
			SesCikar("gaf.mp3");
		}
		else if(position == 21){
			SesCikar("kef.mp3");
		}
		else if(position == 22){
			SesCikar("lam.mp3");
		}
		else if(position == 23){
			SesCikar("mim.mp3");
		}
		else if(position == 24){
			SesCikar("nun.mp3");
		}
		else if(position == 25){
			SesCikar("vav.mp3");
		}
		else if(position == 26){
			SesCikar("he.mp3");
		}
		else if(position == 27){
			SesCikar("lamelif.mp3");
		}
		else 
		{
			// Any index not matched above ends here, so 28 plays ye.mp3.
			SesCikar("ye.mp3");
		}
	}

	
	/**
	 * Each call makes its own player and plays the named asset once at full volume.
	 */
	public void SesCikar(String sesDosyasi)
	{
		MediaPlayer m = null;
		try {
			m = new MediaPlayer();

			if (m.isPlaying()) {
				m.stop();
				m.release();
			}

			// openFd returns a slice of a larger file, so the offset and length must be passed
			// along with the descriptor.
			AssetFileDescriptor descriptor = getAssets().openFd(sesDosyasi);
			m.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());

			descriptor.close();

			// prepare blocks until the player is ready and must come before start.
			m.prepare();
			m.setVolume(1f, 1f);
			m.setLooping(false);

			m.start();
			
			// When the sound ends, the player is released, the game screen opens and this screen
			// finishes. If any step above throws, the player is released, there is no sound and the
			// screen stays open.
			m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
				    mp.release();
				    startActivity(new Intent(getApplicationContext(), oyun_activity.class));
					finish();		
				}
			});

		} catch (Exception e) {
			// m is still null only when the MediaPlayer constructor itself threw.
			if (m != null) {
				m.release();
			}
		}
	}
}
