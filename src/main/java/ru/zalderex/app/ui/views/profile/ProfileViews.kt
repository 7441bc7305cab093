/*
 * Compose screens of the profile section, each a Scaffold with a TopAppBar, that show what the
 * caller passes in and report taps through callbacks instead of changing data themselves. Every
 * screen but ProfileView takes onBack for its navigation icon. Slot and list contents come from
 * small factory functions. Where a row must open a dialog, its factory gets the MutableState
 * itself rather than its value, so the row can set it. Logout and profile deletion both go through
 * an AlertDialog that is shown while such a remembered flag is true. The only other local state is
 * the address draft and the three settings switches.
 */
package ru.zalderex.app.ui.views.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.zalderex.app.models.AddressEntity
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.FavoriteItem
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.models.Product
import ru.zalderex.app.ui.components.DeleteIcon
import ru.zalderex.app.ui.views.catalog.CatalogGrid
import ru.zalderex.app.ui.views.home.OpenTelegramAction
import ru.zalderex.app.ui.components.FavoriteCategoryCard

/* Экраны профиля: профиль, избранное, заказы, данные, адреса, настройки, о приложении, поддержка */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileView(
    userName: String,
    userEmail: String,
    userPhone: String,
    ordersCount: Int,
    favoritesCount: Int,
    favoriteCategoriesCount: Int,
    onProfileDataClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onFavoriteCategoriesClick: () -> Unit,
    onOrdersClick: () -> Unit,
    onAddressesClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onAboutClick: () -> Unit,
    onSupportClick: () -> Unit,
    onLogoutClick: () -> Unit
) {
    // Set by the logout row; logging out happens only on confirm.
    val logoutConfirmation = remember { mutableStateOf(false) }

    // The dialog exists only while the flag is true. An outside tap or back press and the Cancel
    // button share one dismiss action over the same flag. onLogoutClick is handed only to the
    // confirm action, so the caller's logout can run only from that button.
    if (logoutConfirmation.value) {
        AlertDialog(
            onDismissRequest = ProfileViewDismissAction(logoutConfirmation),
            confirmButton = {
                TextButton(onClick = ProfileViewLogoutAction(onLogoutClick, logoutConfirmation)) { Text("Выйти") }
            },
            dismissButton = {
                TextButton(onClick = ProfileViewDismissAction(logoutConfirmation)) { Text("Отмена") }
            },
            title = { Text("Выход") },
            text = { Text("Вы уверены, что хотите выйти из аккаунта?") }
        )
    }

    // The support icon factory returns a function that takes the actions slot's RowScope, hence
    // the call with this. The lazy content gets logoutConfirmation as a MutableState so its logout
    // row can raise the dialog above. Counts and contact fields are plain values read in this
    // composition, so a changed count reaches the list only when the caller recomposes ProfileView
    // with it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Профиль") },
                actions = { ProfileViewSupportIcon(onSupportClick)(this) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            content = ProfileViewLazyContent(
                onProfileDataClick, userName, userEmail, userPhone,
                onFavoritesClick, favoritesCount,
                onFavoriteCategoriesClick, favoriteCategoriesCount,
                onOrdersClick, ordersCount,
                onAddressesClick, onAboutClick, onSettingsClick,
                logoutConfirmation
            )
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesView(
    favorites: List<FavoriteItem>,
    onProductClick: (Product) -> Unit,
    onFavoriteToggle: (FavoriteItem) -> Unit,
    onBack: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Избранное") },
                navigationIcon = { BackButtonContent(onBack)() }
            )
        }
    ) { padding ->
        // Every cell is a favourite, so its heart toggle removes it.
        CatalogGrid(modifier = Modifier.padding(padding)) {
            // favoritesGridContent runs inside the CatalogGrid content lambda and receives both
            // callbacks: onProductClick takes a Product, while onFavoriteToggle takes the whole
            // FavoriteItem. favorites is the caller's list, so a removed item can leave only when
            // the caller passes a list without it.
            favoritesGridContent(favorites, onFavoriteToggle, onProductClick)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteCategoriesView(
    favoriteCategories: List<FavoriteCategoryEntity>,
    onCategoryRemove: (FavoriteCategoryEntity) -> Unit,
    onBack: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Избранные категории") },
                navigationIcon = { BackButtonContent(onBack)() }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Rows are keyed by category, so each category may appear only once, because Compose
            // rejects a key used twice in one lazy list. The key also keeps a row tied to its
            // entry when an entry above it is removed.
            items(favoriteCategories, key = { it.category }) { category ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FavoriteCategoryCard(category, onClick = {})
                    // With a weighted child the Row takes the full bounded item width, and the
                    // spacer fills whatever the card leaves, which pushes the delete button to the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // This only reports the entity. The row goes away when the caller supplies a
                    // list without it.
                    IconButton(onClick = { onCategoryRemove(category) }) { DeleteIcon() }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrdersView(
    orders: List<OrderModel>,
    onNavigateToOrderDetail: (OrderModel) -> Unit,
    onBack: () -> Unit
) {
    // Rows come from OrdersListContent, which gets onNavigateToOrderDetail. The screen keeps no
    // selection of its own, so opening a detail is left to the caller's navigation.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.Orders.title) },
                navigationIcon = { OrdersNavigationIcon(onBack) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = OrdersListContent(orders, onNavigateToOrderDetail)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDetailView(
    order: OrderModel,
    onBack: () -> Unit
) {
    // The title is built from order_id, so order 42 gives "Заказ №42". The list is first inset by
    // the Scaffold padding and then by 16 dp more on each side, because padding modifiers add up
    // in the order they are chained.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Заказ №${order.order_id}") },
                navigationIcon = { OrderDetailBackIcon(onBack) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).padding(horizontal = 16.dp),
            content = OrderDetailContent(order)
        )
    }
}

/**
 * Only shows the name, e-mail and phone. No edit callback is taken, and the single action is
 * deleting the profile after confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDataView(
    fullName: String,
    email: String,
    phone: String,
    onDeleteProfile: () -> Unit,
    onBack: () -> Unit
) {
    // Set by the delete row; the profile is deleted only on confirm.
    val showAlert = remember { mutableStateOf(false) }

    // As with logout, onDeleteProfile is handed only to the confirm action, while Cancel and an
    // outside tap share one dismiss action over showAlert.
    if (showAlert.value) {
        AlertDialog(
            onDismissRequest = DismissAlertAction(showAlert),
            confirmButton = {
                TextButton(onClick = DeleteProfileAction(onDeleteProfile, showAlert)) { Text("Удалить") }
            },
            dismissButton = {
                TextButton(onClick = DismissAlertAction(showAlert)) { Text("Отмена") }
            },
            title = { Text("Удалить профиль?") },
            text = { Text("Вы уверены, что хотите удалить профиль?") }
        )
    }

    // showAlert is passed as the state holder, so the delete row inside the content can set it and
    // show the dialog above.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.ProfileData.title) },
                navigationIcon = { BackButtonContent(onBack)() }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            content = ProfileDataViewContent(fullName, email, phone, showAlert)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddressesView(
    addresses: List<AddressEntity>,
    onAddAddress: (String) -> Unit,
    onDeleteAddress: (AddressEntity) -> Unit,
    onBack: () -> Unit
) {
    // The draft lives in remember, not rememberSaveable, so it survives recomposition but is lost
    // when the composition is recreated.
    var newAddress by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.Addresses.title) },
                navigationIcon = { BackButtonContent(onBack)() }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // The input row is the first lazy item, so it scrolls away with the addresses rather
            // than staying above them.
            item {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedTextField(
                        value = newAddress,
                        onValueChange = { newAddress = it },
                        label = { Text("Новый адрес") },
                        modifier = Modifier.weight(1f)
                    )
                    // A blank address is not saved; the field is cleared after saving.
                    IconButton(onClick = {
                        if (newAddress.isNotBlank()) {
                            // Only the trimmed text goes out, so "  Main St 5 " is saved as "Main
                            // St 5". Nothing here checks against the listed addresses, so the same
                            // text can be sent twice.
                            onAddAddress(newAddress.trim())
                            newAddress = ""
                        }
                    }) { Icon(Icons.Default.Add, "Добавить") }
                }
            }
            // Keyed by id, which must be unique across the list. A deleted row leaves only when
            // the caller's list drops that entity.
            items(addresses, key = { it.id }) { address ->
                ListItem(
                    headlineContent = { Text(address.address) },
                    leadingContent = { Icon(Icons.Default.LocationOn, null) },
                    trailingContent = {
                        IconButton(onClick = { onDeleteAddress(address) }) { DeleteIcon() }
                    }
                )
            }
        }
    }
}

/**
 * onBack is the only parameter. Push starts on, while e-mail and SMS start off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsView(onBack: () -> Unit) {
    // The switches are kept only while the screen is shown.
    val push = remember { mutableStateOf(true) }
    val email = remember { mutableStateOf(false) }
    val sms = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.Settings.title) },
                navigationIcon = { SettingsViewTopBarAction(onBack)() }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Each factory gets the MutableState itself, not its value, so its switch can read and
            // flip it. The result takes the item's LazyItemScope, hence the call with this.
            item { SettingsViewPushItem(push)(this) }
            item { SettingsViewEmailItem(email)(this) }
            item { SettingsViewSmsItem(sms)(this) }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutAppView(onBack: () -> Unit) {
    // Shows only the app name, bold and centred across the width, 16 dp inside the Scaffold
    // insets.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.AboutApp.title) },
                navigationIcon = { BackButtonContent(onBack)() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Warga", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SupportView(onBack: () -> Unit) {
    // The uri handler is a composition local, so it is read here during composition and handed to
    // OpenTelegramAction for use later in the click.
    val uriHandler = LocalUriHandler.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Поддержка") },
                navigationIcon = { BackButtonContent(onBack)() }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxWidth().padding(padding)) {
            // The supporting line is fixed text, while the address actually opened is chosen by
            // OpenTelegramAction, so changing one does not change the other.
            ListItem(
                headlineContent = { Text("Telegram") },
                supportingContent = { Text("t.me/example_channel") },
                leadingContent = { Icon(Icons.Default.Send, null) },
                modifier = Modifier.clickable(onClick = OpenTelegramAction(uriHandler))
            )
        }
    }
}
