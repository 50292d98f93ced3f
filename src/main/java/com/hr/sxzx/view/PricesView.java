/*
 * Shows a price as a drawn yuan symbol plus a number, or a free label when the price is zero, with
 * an optional unit text after the number. The children come from the prices_item layout, and the
 * flag set by showPriceUnit decides whether the unit appears on the paid path.
 */
package com.hr.sxzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.sxzx.R;

public class PricesView extends LinearLayout {

    private RMBSymbolView rmbSymbolView;
    private TextView tv_free;
    private TextView tv_prices;
    private TextView tv_price_unit;
    private boolean isShowPriceUnit = false;

    public PricesView(Context context) {
        this(context, null);
    }

    public PricesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.prices_item, this);
        rmbSymbolView = (RMBSymbolView) findViewById(R.id.rmbView);
        tv_prices = (TextView) findViewById(R.id.tv_prices);
        tv_price_unit = (TextView) findViewById(R.id.tv_price_unit);
        tv_free = (TextView) findViewById(R.id.tv_free);
    }

    public void setPrices(double prices) {
        // Exact double comparison: only a price of exactly zero takes the free path, so 0.001
        // still shows as paid.
        if (prices == 0) {
            setFree();
        } else {
            setRealPrices(prices);
        }
    }

    public void showPriceUnit(boolean show) {
        isShowPriceUnit = show;
        handlePriceUnit();
    }

    public void setFree() {
        // Hides the unit as well, whatever isShowPriceUnit says.
        rmbSymbolView.setVisibility(GONE);
        tv_prices.setVisibility(GONE);
        tv_price_unit.setVisibility(GONE);
        tv_free.setVisibility(VISIBLE);
    }

    private void setRealPrices(double prices) {
        handlePriceUnit();
        rmbSymbolView.setVisibility(VISIBLE);
        tv_prices.setVisibility(VISIBLE);
        tv_free.setVisibility(GONE);
        // Concatenating a double always gives a decimal form, e.g. 10 becomes "10.0" and 9.9 stays
        // "9.9".
        tv_prices.setText(prices + "");
    }

    public void setPriceBold() {
        if (tv_prices != null) {
            tv_prices.getPaint().setFakeBoldText(true);
        }
    }

    private void handlePriceUnit() {
        if (isShowPriceUnit) {
            tv_price_unit.setVisibility(VISIBLE);
        } else {
            tv_price_unit.setVisibility(GONE);
        }
    }
}
