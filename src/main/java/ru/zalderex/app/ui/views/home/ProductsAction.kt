package ru.zalderex.app.ui.views.home

import ru.zalderex.app.models.FavoriteCategoryEntity

internal class ProductsAction : Function0<Unit> {
    private final val onNavigateToProducts: Function1<String, Unit>
    private final val cat: FavoriteCategoryEntity

    constructor(
      onNavigateToProducts: Function1<String, Unit>,
      cat: FavoriteCategoryEntity
    ) : super() {
        this.onNavigateToProducts = onNavigateToProducts
        this.cat = cat
    }

    override operator fun invoke() {
        // Only the category string of the captured entity is passed on, not the entity itself.
        this.onNavigateToProducts.invoke(this.cat.category)
    }
}
