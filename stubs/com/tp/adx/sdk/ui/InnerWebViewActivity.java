// Stand-in for the TradPlus inner ADX SDK's landing-page screen (an ad service): shows the page's address;
// no page is fetched.
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class InnerWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView address = new TextView(this);
        address.setText(getIntent().getStringExtra("inner_adx_url"));
        setContentView(address);
    }
}
