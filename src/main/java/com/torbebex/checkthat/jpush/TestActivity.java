/*
 * Builds a full-screen TextView in code, with no layout resource. It shows the title and content
 * extras of the launching intent, or a fixed default text when the intent or its extras are
 * missing.
 */
package com.torbebex.checkthat.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import unnamed.PushInterface;

public class TestActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            TextView textView = new TextView(this);
            textView.setText("用户自定义打开的Activity");
            Intent intent = getIntent();
            if (null != intent) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // Either key may be absent, in which case getString returns null and the text
                    // reads, for example, "Title : null  Content : hi".
                    String title = bundle.getString(PushInterface.EXTRA_TITLE);
                    String content = bundle.getString(PushInterface.EXTRA_CONTENT);
                    textView.setText("Title : " + title + "  " + "Content : " + content );
                }
            }
            // addContentView adds the view on top of the window's existing content instead of
            // replacing it, with both dimensions filling the parent.
            LayoutParams layout = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            addContentView(textView, layout);

        }
}
