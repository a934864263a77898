package com.seldazo.elifba;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

public class oyun_activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oyun_ekrani);

		GridView gridView = findViewById(R.id.grid_view);
		gridView.setAdapter(new ImageAdapter(this));

		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// tamekran_activity reads the picked letter from the extra "id"
				Intent i = new Intent(getApplicationContext(), tamekran_activity.class);
				i.putExtra("id", position);
				startActivity(i);
				// tamekran_activity opens a new game screen when its sound ends
				finish();
			}
		});
	}
}
