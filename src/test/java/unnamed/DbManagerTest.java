/*
 * Exercises DbManager against the Robolectric application by saving, querying, updating and
 * deleting rows of four model types and reading them back. The first test covers ExpressNote rows,
 * which get numbered keys, and the composite unique constraint on ViolationCheckArea. The second
 * covers CarBean, whose key is generated, and ExpressResponseBean, which is looked up by its
 * expressId string. Both tests use the DbManager returned by getInstance, and their exact size
 * checks assume each table holds only the rows the test itself saved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;

import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.bean.ExpressResponseBean;
import com.torbebex.checkthat.model.ExpressNote;
import com.torbebex.checkthat.model.ViolationCheckArea;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {

	/**
	 * The database file is created in this application's database directory, which is where the
	 * first test looks for "afinal.db".
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final DbManager db = DbManager.getInstance(app);

	@Test
	public void tableModelsAreNumberedUpdatedAndDeleted() {
		// Two notes share expressId "a" and one uses "b", so the filtered query must return
		// exactly the two "a" rows; their differing noteIds show that save assigns the key.
		db.save(note("a", "发出"));
		db.save(note("a", "到达"));
		db.save(note("b", "其他"));
		List<ExpressNote> notes = db.query(ExpressNote.class, "expressId='a'");
		assertEquals(2, notes.size());
		assertNotEquals(notes.get(0).getNoteId(), notes.get(1).getNoteId());
		assertTrue(app.getDatabasePath("afinal.db").exists());

		ExpressNote first = notes.get(0);
		first.setContext("签收");
		// The time is set to null before update, yet "t" is read back, so update leaves a null
		// field's stored value as it was.
		first.setTime(null);
		db.update(first);
		ExpressNote stored = db.findById(first.getNoteId(), ExpressNote.class);
		assertEquals("签收", stored.getContext());
		assertEquals("t", stored.getTime());

		db.delete(first);
		assertNull(db.findById(first.getNoteId(), ExpressNote.class));
		// An empty where clause removes every ExpressNote row, after which findAll returns an
		// empty list.
		db.delete(ExpressNote.class, "");
		assertEquals(0, db.findAll(ExpressNote.class).size());

		// Unique fields are unique together: one plate has many areas, one area many plates.
		db.save(area("北京", "京A1"));
		db.save(area("河北", "京A1"));
		db.save(area("北京", "冀B2"));
		try {
			db.save(area("北京", "京A1"));
			fail();
		} catch (SQLiteConstraintException expected) {
		}
		// The rejected duplicate added no row, so plate 京A1 is still stored under exactly the two
		// areas saved earlier.
		assertEquals(2, db.query(ViolationCheckArea.class, "plateNumber='京A1'").size());
	}

	@Test
	public void keyFieldBeansAreStoredByTheirKey() {
		CarBean car = new CarBean();
		car.setPlateNumber("京A1");
		car.setRemark("家");
		// The car is saved without an id, and the positive getCarID read back afterwards shows the
		// key is generated on insert.
		db.save(car);
		CarBean saved = db.findAll(CarBean.class).get(0);
		assertTrue(saved.getCarID() > 0);

		CarBean change = new CarBean();
		change.setLastSearchDate("今天");
		// Only lastSearchDate is set on this bean, and the remark "家" survives the update by
		// plate, so null fields are not written by this update form either.
		db.update(change, "plateNumber='京A1'");
		saved = db.findById(saved.getCarID(), CarBean.class);
		assertEquals("今天", saved.getLastSearchDate());
		assertEquals("家", saved.getRemark());
		db.delete(saved);
		assertEquals(0, db.findAll(CarBean.class).size());

		// Saved with updated 2000 for "new" and 1000 for "old"; once "old" is moved to 3000,
		// ordering by updated puts "new" first, so the order follows the stored value, not
		// insertion.
		db.save(express("new", 2000L));
		db.save(express("old", 1000L));
		ExpressResponseBean old = db.findById("old", ExpressResponseBean.class);
		assertEquals(new Date(1000L), old.getUpdated());
		old.setUpdated(new Date(3000L));
		db.update(old);
		List<ExpressResponseBean> history = db.findAllOrderedBy(ExpressResponseBean.class, "updated");
		assertEquals("new", history.get(0).getExpressId());
		assertEquals("old", history.get(1).getExpressId());
	}

	/**
	 * Each note gets the fixed time "t", which the update check above reads back.
	 */
	private static ExpressNote note(String expressId, String context) {
		ExpressNote note = new ExpressNote();
		note.setExpressId(expressId);
		note.setContext(context);
		note.setTime("t");
		return note;
	}

	private static ViolationCheckArea area(String checkArea, String plate) {
		ViolationCheckArea area = new ViolationCheckArea();
		area.setCheckArea(checkArea);
		area.setPlateNumber(plate);
		return area;
	}

	private static ExpressResponseBean express(String id, long updated) {
		ExpressResponseBean bean = new ExpressResponseBean();
		bean.setExpressId(id);
		bean.setUpdated(new Date(updated));
		return bean;
	}
}
