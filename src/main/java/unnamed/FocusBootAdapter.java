/*
 * Shows a series of guide pages, one per entry map added through addEntry. Each page's background
 * is the drawable id stored under "focusImage", and only the page at position 4 shows the go
 * button. Pressing that button stores the user as not new in the preferences file named by
 * AppConfig.userInfoKey, then opens MainPageActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.MainPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 引导页面，功能图片说明
 * */
public class FocusBootAdapter extends BaseAdapter implements View.OnClickListener{
		/**
		 * Reassigned on every getView call, so it points at the button of the most recently built
		 * page, not at any particular one.
		 */
		private Button goButton;
		private List<Map<String,Object>> items=new ArrayList<Map<String,Object>>();
		
		private Context context;
		SharedPreferences preferences;
		
	    public FocusBootAdapter(Context context){
	    	this.context=context;
	    	preferences = this.context.getSharedPreferences( AppConfig.userInfoKey, Context.MODE_PRIVATE);
	    }
	    public Map getEntry(int index){
	    	return items.get(index);
	    }
	    public void addEntry(Map<String,Object> item){
	    	items.add(item);
	    	notifyDataSetChanged();
	    }

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return getEntry(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call and convertView is ignored, so scrolled-away
			// pages are never reused.
			convertView=LayoutInflater.from(context).inflate(R.layout.focusboot, null);
			final Map<String, Object> entry =getEntry(position);
			RelativeLayout relative=(RelativeLayout)convertView.findViewById(R.id.focus_bootLayout);
			// The value must print as a decimal int resource id: a missing key throws
			// NullPointerException and non-numeric text throws NumberFormatException.
			relative.setBackgroundResource(Integer.parseInt(entry.get("focusImage").toString()));
			goButton=(Button)convertView.findViewById(R.id.btn_gobutton);;
			goButton.setOnClickListener(this);
			// Position 4 is the fifth page. The other pages use INVISIBLE, so the button still
			// keeps its layout space.
			if(position==4){
				goButton.setVisibility(View.VISIBLE);
			}else{
				goButton.setVisibility(View.INVISIBLE);
			}
			return convertView;
		}
		@Override
		public void onClick(View v) {
			if(v.getId()==R.id.btn_gobutton){
				//设为不是新用户状态，直接跳转到主界面
				SharedPreferences.Editor editor = preferences.edit();
					editor.putString("ISNEWUSER", "1");
					// commit writes synchronously, so the flag is saved before the main activity
					// starts.
					editor.commit();
				Intent intent=new Intent();
				intent.setClass(context, MainPageActivity.class);
				context.startActivity(intent);
			}
		}

}
