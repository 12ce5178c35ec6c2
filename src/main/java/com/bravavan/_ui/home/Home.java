/*
 * Hosts the home screen as a fragment. onActivityCreated places an Html5 fragment, pointed at the
 * home page path, into the load_fragment_id container. pop lets the owner of a back press pop one
 * back-stack entry instead of leaving. The other lifecycle overrides only call the superclass.
 */
package com.bravavan._ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class Home extends RootBaseFragment {

    /**
     * Returns true when the stack is empty, so the caller can handle back itself; otherwise it
     * pops one entry and returns false. The manager holding this fragment is used whenever it
     * exists, and the child manager only when it does not.
     */
    public boolean pop() {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (this.getFragmentManager() != null) {
            fragmentManager = this.getFragmentManager();
        } else if (this.getChildFragmentManager() != null) {
            fragmentManager = this.getChildFragmentManager();
        }

        if (fragmentManager.getBackStackEntryCount() == 0) {
            return true;
        } else {
            fragmentManager.popBackStack();
            return false;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Map<String, String> params = new HashMap<>();
        params.put("url", "home/index.html");
        params.put("name", "Html5首页");
        // Uses the manager that holds this fragment, so this Html5 page and the pages that
        // skipPage adds later share the stack that pop inspects.
        FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
        // replace clears whatever the container already holds, so running this again does not
        // stack two home pages.
        transaction.replace(R.id.load_fragment_id, new Html5(params));
        transaction.commit();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
