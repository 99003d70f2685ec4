/*
 * Stand-in for ShareSDK's one-key share screen (the library is not served by any registry): it
 * shows the title, text and image it is given and shares nothing.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShareAllGird extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String key : new String[] { "title", "text" }) {
			TextView view = new TextView(this);
			view.setText(getIntent().getStringExtra(key));
			layout.addView(view);
		}
		ImageView image = new ImageView(this);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath")));
		layout.addView(image);
		setContentView(layout);
	}
}
