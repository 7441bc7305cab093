/*
 * Renders the address screen from a State holding the list, so each new list value recomposes it.
 * The add and delete callbacks launch their database calls in the held coroutine scope instead of
 * running them inside the callback.
 */
package ru.zalderex.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.ui.views.profile.AddressesView

/**
 * Saved addresses; adding and deleting go to the database, and the list follows its flow.
 */
internal class AddressesContent(
    private val addressesState: State<List<AddressEntity>>,
    private val scope: CoroutineScope,
    private val app: WargaApplication,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: AnimatedContentScope,
        @Suppress("UNUSED_PARAMETER") entry: NavBackStackEntry,
    ) {
        // this.scope is needed: inside invoke, the bare name scope means the unused
        // AnimatedContentScope parameter, which shadows the coroutine scope field. A new address
        // becomes an AddressEntity built from the text alone, with its other fields left at their
        // defaults.
        AddressesView(
            addresses = addressesState.value,
            onAddAddress = { address ->
                this.scope.launch { app.database.addressDao().insert(AddressEntity(address = address)) }
            },
            onDeleteAddress = { address ->
                this.scope.launch { app.database.addressDao().delete(address) }
            },
            onBack = NavigateBackAction(navController)
        )
    }
}
