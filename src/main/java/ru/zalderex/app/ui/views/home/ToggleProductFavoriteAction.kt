package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.Product

/**
 * Binds one product, so each item's favorite toggle reports that exact product to the callback.
 */
internal class ToggleProductFavoriteAction : Function0<Unit> {
    private final val onToggleProductFavorite: Function1<Product, Unit>
    private final val product: Product

    constructor(onToggleProductFavorite: Function1<Product, Unit>, product: Product) : super() {
        this.onToggleProductFavorite = onToggleProductFavorite
        this.product = product
    }

    override operator fun invoke() {
        this.onToggleProductFavorite.invoke(this.product)
    }
}
