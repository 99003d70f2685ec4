package unnamed;

import android.widget.TextView;

class InfoRowHolder
{ 
    public TextView labelView;
    public TextView valueView;
    public TextView statusView;
	InfoRowHolder(ExpressDetailAdapter expressdetailAdapter){
		owner = expressdetailAdapter;
	}
	final  ExpressDetailAdapter owner;
}
