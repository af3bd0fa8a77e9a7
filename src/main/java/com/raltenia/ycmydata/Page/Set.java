/*
 * Settings fragment that fills a one-column RecyclerView with one row per Custom_Enums.Set_Enity
 * constant. Taps on a row, or on its trailing image, are routed by position to HandleFunction01
 * actions, two web pages or YYSDK share screens. Positions follow the enum's declaration order, so
 * both switches depend on that order. A separate button exits the app through MyDataApplication.
 */
package com.raltenia.ycmydata.Page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chu.mylibrary.Enity.Chu_Recyle01;
import com.chu.mylibrary.Utils01.DefaultItemDecoration;
import com.raltenia.ycmydata.Tools.Chu_Recyle_Adapter01;
import com.raltenia.ycmydata.AD.ADSDK;
import com.raltenia.ycmydata.Enity.Custom_Enums;
import com.raltenia.ycmydata.Handle.HandleFunction01;
import com.raltenia.ycmydata.MyDataApplication;
import com.raltenia.ycmydata.R;
import com.raltenia.ycmydata.WebViewActivity;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class Set extends Fragment implements View.OnClickListener {
    private GridLayoutManager mLayoutManager;
    private RecyclerView mSetItems;
    private Button mSetB1;
    private List<Chu_Recyle01> list;
    @Nullable
    @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view.
        return inflater.inflate(R.layout.set, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init looks views up through the activity, so the fragment's view must already be part of
        // the activity's hierarchy, which holds by onActivityCreated.
        init();
    }

    private void init() {
        mSetItems = getActivity().findViewById(R.id.set_items);
        mSetB1 = getActivity().findViewById(R.id.set_b1);
        mSetB1.setOnClickListener(this);
        mLayoutManager = new GridLayoutManager(getContext(), 1);
        mSetItems.setLayoutManager(mLayoutManager);
        DefaultItemDecoration d = new DefaultItemDecoration(getResources().getColor(R.color.lightgary), 5, 20, 99);
        mSetItems.addItemDecoration(d);
        // Each row gets the constant's image and getT1 text, the library's set_go drawable as
        // trailing image, and an empty second text, which the adapter hides.
        list  = Arrays.asList(Custom_Enums.Set_Enity.values()).stream().map(o->{
            return new Chu_Recyle01(o.getImgs(), com.chu.mylibrary.R.drawable.set_go,o.getT1(),"");
        }).collect(Collectors.toList());

        // is_add true makes the leading image visible; bianhua02 becomes the background of each
        // row and of its trailing image.
        Chu_Recyle_Adapter01 mAdapter = new Chu_Recyle_Adapter01(getContext(),list,true,R.drawable.bianhua02);
        mSetItems.setAdapter(mAdapter);
        // Titles are white while pressed and black otherwise.
        mAdapter.textcolor(Color.WHITE,Color.BLACK);
        // The row height is given in dp; the adapter converts it to pixels.
        mAdapter.set_linsize(50);
        mAdapter.setClick(new Chu_Recyle_Adapter01.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                // Positions above 5 match no case and do nothing.
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        // The page URL joins ADSDK.HOST, ADSDK.appFlag and the page name with
                        // slashes.
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                }
            }

            @Override
            public void longclick() {
                // A long press makes the adapter set islong, which blocks its row clicks;
                // resetting it here right away with the same list keeps taps working.
                mAdapter.setData(list,false,false);
            }

            @Override
            public void checkclick(boolean b, int position) {

            }


        });
        mAdapter.setImgClick(new Chu_Recyle_Adapter01.OnChu_Recyle01ImgListner() {
            @Override
            public void click(int position) {
                // Same mapping as the row click, so tapping the trailing image acts like tapping
                // the row.
                switch (position) {
                    case 0:
                        HandleFunction01.feedback(getActivity());
                        break;
                    case 1:
                        HandleFunction01.go_new(getActivity());
                        break;
                    case 2:
                        Jump_web(getActivity(), "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                        break;
                    case 3:
                        Jump_web(getActivity(), "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                        break;
                    case 4:
                        YYSDK.getInstance().jumpShareList(getActivity());
                        break;
                    case 5:
                        YYSDK.getInstance().jumpShareSDK(getActivity());
                        break;
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
    switch (v.getId()){
        case R.id.set_b1:
            // The app-wide exit goes through the application instance rather than finishing only
            // this activity.
            MyDataApplication.getInstance().exit();
            break;
    }
    }
    /**
     * Opens WebViewActivity with the extras "title" and "url"; host is the full page URL, not only
     * a host name.
     */
    private void Jump_web(Context c, String s, String host){
        Intent intent = new Intent(c, WebViewActivity.class);
        intent.putExtra("title", s);
        intent.putExtra("url", host);
        startActivity(intent);
    }
}
