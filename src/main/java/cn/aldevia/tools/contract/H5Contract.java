/*
 * Defines what an H5 page host must offer its callers: finishing itself, exposing its
 * FragmentActivity and DWebView, and setting a title.
 */
package cn.aldevia.tools.contract;

import androidx.fragment.app.FragmentActivity;

import wendu.dsbridge.DWebView;

public interface H5Contract {
    public interface View {
        void finishActivity();

        FragmentActivity getActivity();

        DWebView getWebView();

        void setTitle(String title);
    }
}
