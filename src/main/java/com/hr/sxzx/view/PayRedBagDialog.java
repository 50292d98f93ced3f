/*
 * Shows a tipping dialog that starts at an amount picked at random from a fixed table. The user
 * can double the amount, up to a cap of 10000, or pick another random entry, and tapping the pay
 * area reports the current amount as text. All amount state lives in curMoney, which the double,
 * random and pay handlers share. Title and image URL are read only in onCreate, so they must be
 * set before the dialog is first shown.
 */
package com.hr.sxzx.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hr.sxzx.R;

import java.util.Random;

/**
 * 赏红包
 */
public class PayRedBagDialog extends Dialog{

    TextView tv_pay_title;

    ImageView iv_close;

    SimpleDraweeView sdw_head_img;

    TextView tv_double;

    TextView tv_money;

    TextView tv_random;

    RelativeLayout rl_pay;

    String title="";
    String imageUrl="";
    int currentIndex=0;
    /**
     * Current amount; onCreate replaces it with a random pick, so the initial 2.00 and any value
     * set through setCurMoney before the first show are overwritten.
     */
    private double curMoney=2.00;
    /**
     * Candidate amounts; the random picks index this array directly.
     */
    double []moneyRandom={1.00,2.00,0.52,1.20,2.22,6.66,5.20,8.88,9.99,10,11.11,13.14,14.20,15.00,16.66,18.88,19.99,20.22};

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private onPayClick onPayClick;
    public PayRedBagDialog(Context context, int theme,String mUrl) {
        super(context, theme);
        imageUrl=mUrl;
    }

    public PayRedBagDialog(Context context,String mUrl) {
        this(context, R.style.Dialog, mUrl);
    }

    public void setOnPayClickListener(onPayClick onPayClick){
        this.onPayClick=onPayClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_red_bag);
        final int max=moneyRandom.length;
        final Random random=new Random();
        // random.nextInt(max) already lies in 0..max-1, and the following % (max+1) and + 0 leave
        // it unchanged, so with 18 entries the index runs from 0 to 17.
        currentIndex=random.nextInt(max)%(max-0+1)+0;

        tv_pay_title= (TextView) findViewById(R.id.tv_pay_title);

        iv_close= (ImageView) findViewById(R.id.iv_close);

        sdw_head_img= (SimpleDraweeView) findViewById(R.id.sdw_head_img);

        tv_double= (TextView) findViewById(R.id.tv_double);

        tv_money= (TextView) findViewById(R.id.tv_money);

        tv_random= (TextView) findViewById(R.id.tv_random);

        rl_pay=(RelativeLayout)findViewById(R.id.rl_pay);
        // The title is appended after a fixed prompt, so setTitle takes effect only if it is
        // called before the first show.
        tv_pay_title.setText("客官打打赏吧"+title);
        // Loads the head image from the URL given to the constructor.
        sdw_head_img.setImageURI(imageUrl);
        // The display and curMoney take the same table entry; for example, index 7 shows ¥8.88.
        tv_money.setText("¥"+moneyRandom[currentIndex]);
        curMoney=moneyRandom[currentIndex];

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayRedBagDialog.this.dismiss();
            }
        });

        tv_double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap doubles the amount and clamps it at 10000; for example, 8.88 becomes
                // 17.76, then 35.52, and after enough taps it stays at 10000.0.
                curMoney=curMoney*2;
                if(curMoney>=10000){
                    curMoney=10000;
                }
                tv_money.setText("¥"+ curMoney);
            }
        });

        tv_random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks a fresh table entry, which discards any doubling done so far.
                currentIndex=random.nextInt(max)%(max-0+1)+0;
                curMoney=moneyRandom[currentIndex];
                tv_money.setText("¥"+curMoney);
            }
        });

        rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the amount as the double's default string, for example 17.76 or 2.0. A
                // listener must be set before the pay area is tapped.
                onPayClick.onPayClicked(curMoney+"");
            }
        });
    }

    public interface onPayClick{
        void onPayClicked(String payPrice);
    }

    public double getCurMoney() {
        return curMoney;
    }

    /**
     * Changes only the stored amount; the shown text is not refreshed, and onCreate overwrites the
     * value on the first show.
     */
    public void setCurMoney(double curMoney) {
        this.curMoney = curMoney;
    }
}
