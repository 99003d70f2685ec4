/*
 * Holds the three text views of one row and the adapter passed to its constructor.
 */
package unnamed;

import android.widget.TextView;

class InfoRowHolder
{ 
    public TextView dateView;
    public TextView noteView;
    public TextView statusView;
	InfoRowHolder(ExpressDetailAdapter expressdetailAdapter){
		owner = expressdetailAdapter;
	}
	final  ExpressDetailAdapter owner;
}
