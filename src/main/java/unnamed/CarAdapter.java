/*
 * Binds a list of CarBean records to list rows. Each row shows the car's plate with its province
 * prefix, an optional remark, and the count, money total and integral total of the BreakLawInfo
 * rows stored for that plate. selectedPosition decides which single row shows its delete button.
 * Each button gets a DeleteClickListener that reports the row position to the registered
 * DeleteListener. deleteCar removes the car, its violation and check-area rows, and its list
 * entry, and rows are recycled through a CarViewHolder kept as the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.model.BreakLawInfo;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends BaseAdapter {

	boolean enable = false;
	private List<CarBean> cars;

	private Context context;
	private DbManager dbManager;

	/**
	 * The list is kept by reference, so getCars and deleteCar see and change the caller's own
	 * list.
	 */
	public CarAdapter(List<CarBean> cars, Context context) {
		this.cars = cars;
		this.context = context;
		this.dbManager = DbManager.getInstance(context);

	}

	public List<CarBean> getCars() {
		return cars;
	}

	/**
	 * Deletes the dependent rows first, matched by the quoted plate, then the car record, and only
	 * then the list entry, because the car is read from the list by position. A negative position
	 * does nothing, and a position past the end throws from List.get. Selection is reset to 10000
	 * so no row keeps a visible delete button after the rows shift.
	 */
	public void deleteCar(int position) {
		if (position >= 0) {
			CarBean car = this.cars.get(position);
			this.dbManager.delete(BreakLawInfo.class,
					"plateNumber=" + sqlLiteral(car.getPlateNumber()));
			this.dbManager.delete(ViolationCheckArea.class,
					"plateNumber=" + sqlLiteral(car.getPlateNumber()));
			this.dbManager.delete(car);
			this.cars.remove(position);
			this.setSelectedPosition(10000);
			notifyDataSetChanged();
		}
	}

	/**
	 * Quotes a value for a where clause by doubling each single quote and wrapping the result in
	 * single quotes, e.g. ab'c becomes 'ab''c'. A null value becomes 'null' through
	 * String.valueOf.
	 */
	static String sqlLiteral(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Set through setDeleteListener and called by DeleteClickListener.onClick with the clicked
	 * row's position.
	 */
	DeleteListener listener;

	public void setDeleteListener(DeleteListener listener) {
		this.listener = listener;
	}

	// only the row at this position shows its delete button; 10000 hides them all
	public int selectedPosition = 10000;

	public int getSelectedPosition() {
		return this.selectedPosition;
	}

	public void setSelectedPosition(int position) {
		this.selectedPosition = position;
	}

	@Override
	public int getCount() {
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CarViewHolder holder;
		// Fresh and recycled rows alike show the delete button only at selectedPosition.
		if (convertView == null) {
			holder = new CarViewHolder();
			convertView = RelativeLayout.inflate(this.context,
					R.layout.module_violation_list, null);
			holder.deleteButton = ((ImageButton) convertView.findViewById(R.id.delete_btn));
			holder.deleteButton.setVisibility(position == getSelectedPosition() ? View.VISIBLE : View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (CarViewHolder) convertView.getTag();
			System.out.println("位置是...." + getSelectedPosition());
			if (position == getSelectedPosition()) {
				holder.deleteButton.setVisibility(View.VISIBLE);
			} else {
				holder.deleteButton.setVisibility(View.GONE);
			}
		}
		// A new listener is attached on every bind because a recycled row can come back at a
		// different position.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView remark = (TextView) convertView.findViewById(R.id.remark);
		TextView breakCount = (TextView) convertView.findViewById(R.id.breakCount);
		TextView moneyCount = (TextView) convertView.findViewById(R.id.moneyCount);
		TextView integralCount = (TextView) convertView.findViewById(R.id.integralCount);
		TextView lastSearchDateTextView = (TextView) convertView.findViewById(R.id.lastSearchDate);
		ImageView carIcon = (ImageView) convertView.findViewById(R.id.img);

		CarBean car = this.cars.get(position);
		// The title is the name of the Province whose code equals the car's attribution, followed
		// by the plate; e.g. attribution "1" gives BEIJNIG's name plus the plate.
		title.setText(Province.fromCode(car.getAttribution()).getName()+ car.getPlateNumber());
		// The remark is wrapped in full-width parentheses only when it is present; otherwise the
		// text is cleared so a recycled row does not keep an old remark.
		if ((car.getRemark() != null) && (!"".equals(car.getRemark()))) {
			remark.setText("（" + car.getRemark() + "）");
		} else {
			remark.setText("");
		}

		// Violations are queried by plate on every bind. A null result is treated as empty, so a
		// car with none shows 0 in all three counts.
		List<BreakLawInfo> breakLawInfos = this.dbManager.query(BreakLawInfo.class,"plateNumber=" + sqlLiteral(car.getPlateNumber()));
		if (breakLawInfos == null) {
			breakLawInfos = new ArrayList<BreakLawInfo>();
		}
		breakCount.setText(breakLawInfos.size() + "");

		// Money and integral are stored as strings and each must parse as an int; e.g. two rows
		// with money "200" and "50" show 250.
		int moneySum = 0;
		for (BreakLawInfo info : breakLawInfos) {
			moneySum += Integer.parseInt(info.getMoney());
		}
		moneyCount.setText(moneySum + "");

		int integralSum = 0;
		for (BreakLawInfo info : breakLawInfos) {
			integralSum += Integer.parseInt(info.getIntegral());
		}
		integralCount.setText(integralSum + "");
		lastSearchDateTextView.setText("最后查询时间" + car.getLastSearchDate());
		// Car types "1" and "2" pick different icons; any other value sets no icon here.
		if ("1".equals(car.getCarType())) {
			carIcon.setBackgroundResource(R.drawable.car_ico_m);
		} else if ("2".equals(car.getCarType())) {
			carIcon.setBackgroundResource(R.drawable.car_ico_s);
		}
		return convertView;
	}
}
