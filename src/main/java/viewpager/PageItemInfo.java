package viewpager;

import androidx.fragment.app.u_2;

/**
 * Holds the state of one page of the pager.
 */
public final class PageItemInfo {
  /**
   * There is no constructor, so fields start at 0, 0f, null and false.
   */
  public int position;

  public float offset;

  public float widthFactor;

  public u_2 fragment;

  public boolean scrolling;
}
