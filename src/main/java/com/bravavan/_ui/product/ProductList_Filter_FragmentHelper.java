/*
 * Tracks the filter screens in a list kept alongside the FragmentManager and its back stack.
 * addFragment adds at most one fragment per class, pushes it on the back stack and hides the rest.
 * popBack shows the second-last fragment, drops the last and pops the stack, or finishes the
 * activity when the stack is empty. removeFragments and replaceNormal edit the list and the
 * manager directly, without back-stack entries. commit hides the soft keyboard before each commit.
 */
package com.bravavan._ui.product;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductList_Filter_FragmentHelper
{
  Activity activity;
  /**
   * The list is kept in the order fragments were added, and the last entry is the one currently
   * visible.
   */
  List<Fragment> fragments;

  public ProductList_Filter_FragmentHelper(Activity activity)
  {
    this.activity = activity;
    this.fragments = new ArrayList<>();
  }

  /**
   * Every listed fragment except the given one is hidden, and entries are compared with equals.
   */
  private void hideOthers(Fragment fragment, FragmentTransaction transaction)
  {
    int i = 0;
    while (true)
    {
      if (i >= this.fragments.size())
        return;
      if (!this.fragments.get(i).equals(fragment))
        transaction.hide(this.fragments.get(i));
      i += 1;
    }
  }

  /**
   * Fragments are deduplicated by class name. For example, if an attribute screen is already
   * listed, a second one with another facet is ignored.
   */
  public void addFragment(int containerId, Fragment fragment, FragmentManager manager)
  {
    boolean exists = false;
    Iterator<Fragment> iterator = this.fragments.iterator();
    while (iterator.hasNext())
    {
      if (iterator.next().getClass().getName().equals(fragment.getClass().getName()))
      {
        exists = true;
        break;
      }
    }
    if (exists)
      return;
    FragmentTransaction transaction = manager.beginTransaction();
    // 4099 = fade transition
    transaction.setTransition(4099);
    transaction.add(containerId, fragment);
    transaction.addToBackStack((String) null);
    // The new fragment is appended before hideOthers runs, and hideOthers skips it because it
    // equals the argument.
    this.fragments.add(fragment);
    hideOthers(fragment, transaction);
    commit(transaction);
  }

  public void commit(FragmentTransaction transaction)
  {
    // peekDecorView can return null before the window has a decor, and in that case the keyboard
    // step is skipped.
    View decorView = this.activity.getWindow().peekDecorView();
    if (decorView != null)
      ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
    transaction.commit();
  }

  public int getFragmentCount()
  {
    return this.fragments.size();
  }

  /**
   * With the list [Normal, Category, Attribute], the loop hides Normal at index 0, shows Category
   * at index 1, and at index 2 removes Attribute and pops the stack. The removal shrinks the list,
   * which ends the loop. With fewer than two entries, nothing changes.
   */
  public void popBack(FragmentManager manager)
  {
    FragmentTransaction transaction = manager.beginTransaction();
    if (manager.getBackStackEntryCount() > 0)
    {
      if (this.fragments.size() >= 2)
      {
        for (int i = 0; i < this.fragments.size(); i += 1)
          if (i == -2 + this.fragments.size())
            transaction.show(this.fragments.get(i));
          else if (i == -1 + this.fragments.size())
          {
            this.fragments.remove(i);
            manager.popBackStack();
          }
          else
          {
            transaction.hide(this.fragments.get(i));
          }
        commit(transaction);
      }
    }
    else
    {
      this.fragments = null;
      this.activity.finish();
    }
  }

  public void removeFragments(FragmentManager manager)
  {
    FragmentTransaction transaction = manager.beginTransaction();
    // Only category and attribute screens are removed, and entries of any other class stay in the
    // list.
    for (int i = 0; i < this.fragments.size(); i += 1)
      if ((this.fragments.get(i).getClass().getName().equals("com.bravavan._ui.product.ProductList_Filter_Category")) || (this.fragments.get(i).getClass().getName().equals("com.bravavan._ui.product.ProductList_Filter_Attribute")))
      {
        transaction.remove(this.fragments.get(i));
        this.fragments.remove(i);
        // Stepping back one index means the element that slid into this slot is checked next. For
        // example, in [N, C, A], removing C at index 1 moves A to index 1, and A is then checked
        // again at index 1.
        i -= 1;
      }
    commit(transaction);
  }

  public void replaceNormal(int containerId, Fragment fragment, FragmentManager manager)
  {
    FragmentTransaction transaction = manager.beginTransaction();
    for (int i = 0; i < this.fragments.size(); i += 1)
    {
      if (this.fragments.get(i).getClass().getName().equals("com.bravavan._ui.product.ProductList_Filter_Normal"))
      {
        // Only the first Normal entry is removed, and the new fragment is appended at the end of
        // the list.
        this.fragments.remove(i);
        break;
      }
    }
    this.fragments.add(fragment);
    // replace swaps out the fragments the manager holds in the container without adding a
    // back-stack entry, unlike addFragment.
    transaction.replace(containerId, fragment);
    commit(transaction);
  }
}
