// Stand-in for ConvenientBanner's CBViewHolderCreator (2.0.x): makes one Holder per banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    /** Returns a new {@link Holder} for one page. */
    Object createHolder();
}
