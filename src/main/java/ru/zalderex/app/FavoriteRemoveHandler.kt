/*
 * Deletes a favorite by its item_id from the database, in a coroutine launched on the given scope.
 */
package ru.zalderex.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalderex.app.models.FavoriteItem

class FavoriteRemoveHandler(private val scope: CoroutineScope, private val app: WargaApplication) : (FavoriteItem) -> Unit {
    override fun invoke(it: FavoriteItem) {
        // The launch is not awaited, so invoke returns before the delete finishes.
        scope.launch { app.database.favoriteItemDao().deleteByItemId(it.item_id) }
    }
}
