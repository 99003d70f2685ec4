/*
 * Presents the courier adapter's items as a read-only two-column cursor, so that an
 * AlphabetIndexer can find section positions from the sort key. It reads the adapter on each call,
 * so count and values follow the adapter's current contents.
 */
package unnamed;

import android.database.AbstractCursor;

import com.torbebex.checkthat.bean.ExpressComBean;

/**
 * The courier adapter's rows as a cursor for AlphabetIndexer: column 0 the name, column 1 the
 * sort key.
 */
public class ExpressComCursor extends AbstractCursor {

	final ExpressCompanyAdapter adapter;

	public ExpressComCursor(final ExpressCompanyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public int getCount() {
		return adapter.getCount();
	}

	@Override
	public String[] getColumnNames() {
		return new String[] { "name", "sortKey" };
	}

	@Override
	public String getString(final int column) {
		ExpressComBean item = adapter.getItem(getPosition());
		// The row is the cursor's current position; column 1 gives the sort key and any other
		// column gives the name.
		return column == 1 ? item.getSortKey() : item.getName();
	}

	@Override
	public short getShort(final int column) {
		// Only text columns exist, so every numeric read throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public int getInt(final int column) {
		throw new UnsupportedOperationException();
	}

	@Override
	public long getLong(final int column) {
		throw new UnsupportedOperationException();
	}

	@Override
	public float getFloat(final int column) {
		throw new UnsupportedOperationException();
	}

	@Override
	public double getDouble(final int column) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isNull(final int column) {
		return getString(column) == null;
	}
}
