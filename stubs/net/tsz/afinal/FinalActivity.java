/*
 * Stand-in for the afinal library's FinalActivity (the library is not served by any registry).
 * setContentView binds each field marked @ViewInject to the view with its id and wires the
 * method named by its click attribute as that view's click handler.
 */
package net.tsz.afinal;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.ViewInject;

public class FinalActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injectViews();
	}

	private void injectViews() {
		for (Class<?> c = getClass(); c != FinalActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) {
					continue;
				}
				View view = findViewById(inject.id());
				try {
					field.setAccessible(true);
					field.set(this, view);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
				if (view != null && inject.click().length() > 0) {
					view.setOnClickListener(clickHandler(inject.click()));
				}
			}
		}
	}

	private View.OnClickListener clickHandler(String name) {
		return v -> {
			try {
				Method method = findMethod(name);
				method.setAccessible(true);
				method.invoke(this, v);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		};
	}

	private Method findMethod(String name) throws NoSuchMethodException {
		for (Class<?> c = getClass(); c != Activity.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(name, View.class);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(name);
	}
}
