/*
 * Shows one web page in the activity's WebView, taking the address from the launching intent's
 * "url" extra, and closes when the back icon is tapped.
 */
package com.mm.game.spiderman;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class CommontWebActivity extends Activity {
    private WebView xieyiWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commont_web);
        xieyiWebview = findViewById(R.id.xieyiWebview);
        // getStringExtra returns null when the intent carries no "url" extra, and that value is
        // passed to loadUrl unchanged.
        String url = getIntent().getStringExtra("url");
        xieyiWebview.loadUrl(url);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
