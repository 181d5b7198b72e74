/*
 * Shows the about screen. It sets the activity_about layout and gets the AdsManager singleton. It
 * then builds the developer text from a fixed label followed by an HTML anchor that Html.fromHtml
 * turns into styled text. LinkMovementMethod makes that anchor tappable. A separate click listener
 * on the whole text view opens a chooser to send an email-type message.
 */
package com.Music.app.ringtones.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Music.app.ringtones.R;
import com.Music.app.ringtones.presenter.AdsManager;
import com.Music.app.ringtones.presenter.Controle;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class about extends AppCompatActivity  {

    //------------------------------------------Variables---------------------------------------
    //  Facebook Native Ads
    private NativeAd nativeFbAd;
    LayoutInflater inflater;
    NativeAdLayout nativeAdLayout ;

    private TextView txtdev;
    private View adViewDialog;
    private Controle controle;
    AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_about);

        inflater = getLayoutInflater();
        adsManager = AdsManager.getInstance(this);
        adViewDialog = inflater.inflate(R.layout.activity_about, null);

        //-----------------------------------------Developed by-----------------------------------

        txtdev = findViewById(R.id.dev);
        txtdev.setText("developed by  \n ");
        String devv = "<a href=\"%s\">Contact Email</a> ";
        // String.format puts the given value into the %s of the anchor template, and the result is
        // appended after the label.
        String link = String.format(devv, "");
        txtdev.append(Html.fromHtml(link));
        // Without a movement method, the anchor span would show as link text but would not react
        // to taps.
        txtdev.setMovementMethod(LinkMovementMethod.getInstance());

        txtdev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                emailIntent.putExtra(Intent.EXTRA_EMAIL, "");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "your message");
                // The message/rfc822 type narrows the chooser to apps that handle email-type
                // messages, instead of every app that accepts ACTION_SEND.
                emailIntent.setType("message/rfc822");

                // createChooser shows a picker with this title on every click, instead of going
                // straight to a default app.
                startActivity(Intent.createChooser(emailIntent, "choose an email client"));
            }
        });
    }
    }
