/*
 * Base for pager adapters: subclasses supply the page count and the update, destroy and restore
 * hooks. The class holds a DataSetObservable plus one DataSetObserver slot, which
 * setViewPagerObserver fills.
 */
package viewpager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.u_2;

public abstract class ObservablePagerAdapter {
  public final DataSetObservable observable = new DataSetObservable();
  public DataSetObserver observer;

  /**
   * Replaces any earlier observer, with the assignment made under this object's lock.
   */
  public final void setViewPagerObserver(final ObserverForwarder observer) {
    synchronized (this) {
      this.observer = observer;
    }
  }

  public abstract void beginUpdate();

  public abstract void destroyItem(int position, u_2 object);

  public abstract void endUpdate();

  public abstract int getCount();

  public abstract void restoreState(Parcelable state, ClassLoader loader);

  public abstract void startUpdate(ViewGroup container);
}
