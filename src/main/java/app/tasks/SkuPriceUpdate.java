package app.tasks;

import app.base.SkuDetailsLoader;

/** Shows the price that SkuDetailsLoader fetched for pack index on that pack's buy label. */
public final class SkuPriceUpdate implements Runnable {
    public final SkuDetailsLoader loader;
    public final int index;

    public SkuPriceUpdate(SkuDetailsLoader loader, int index, int kind) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void run() {
        loader.store.packPriceViews[index].setText(loader.store.packPriceLabels[index]);
    }
}
