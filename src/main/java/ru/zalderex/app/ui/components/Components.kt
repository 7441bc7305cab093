/*
 * Stateless Compose building blocks for catalog, cart, profile, order and favorites screens. Each
 * one gets its data as parameters and reports taps through callback lambdas without holding state
 * of its own, so the caller owns values such as the favorite flag or the cart quantity and must
 * pass new values back in for the display to change. The image cards share one layering order
 * inside a Box: a Coil AsyncImage fills the card, a vertical gradient from transparent to dark
 * black is drawn over it, and white text and buttons go on top, where the darkened lower part
 * keeps them readable. The order cards only read OrderModel fields, and OrderItemView hands the
 * status badge's content to OrderStatusLabel.
 */
package ru.zalderex.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ElectricBolt
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Whatshot
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.zalderex.app.models.CategoryNode
import ru.zalderex.app.models.FavoriteCategoryEntity
import ru.zalderex.app.models.OrderModel
import ru.zalderex.app.models.Product

/**
 * Fixed 160dp-high product tile. A tap anywhere on the card calls onClick, and the heart button
 * calls onFavoriteToggle. isFavorite only chooses the filled or outlined heart, so the caller must
 * flip the flag and recompose.
 */
@Composable
fun CatalogProductView(
    product: Product,
    isFavorite: Boolean,
    onFavoriteToggle: () -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes after the size modifiers, so the tappable area is exactly the 160dp card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 160.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Crop keeps the image's aspect ratio and scales it until the whole card is covered,
            // cutting off whatever spills past the edges.
            AsyncImage(
                model = product.mainImage,
                contentDescription = product.item_name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Drawn after the image, so it sits above it. It fades from clear at the top to 80%
            // black at the bottom, behind the price and name anchored at BottomStart.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.8f),
                            )
                        )
                    )
            )
            // Badge column in the top-left corner. spacedBy adds 4dp only between the badges
            // actually shown, and with neither flag set the column stays empty.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                if (product.hasDiscount) {
                    // Modifier order matters here: size fixes a 28dp box, background paints the
                    // circle over all of it, and the later padding shrinks only the glyph to the
                    // inner 20dp.
                    Icon(
                        imageVector = Icons.Filled.Whatshot,
                        contentDescription = "Скидка",
                        modifier = Modifier
                            .size(28.dp)
                            .background(Color.Black.copy(alpha = 0.4f), shape = CircleShape)
                            .padding(4.dp),
                        tint = Color(0xFFFF9800),
                    )
                }
                if (product.isNew) {
                    Icon(
                        imageVector = Icons.Filled.ElectricBolt,
                        contentDescription = "Новинка",
                        modifier = Modifier
                            .size(28.dp)
                            .background(Color.Black.copy(alpha = 0.4f), shape = CircleShape)
                            .padding(4.dp),
                        tint = Color(0xFF673AB7),
                    )
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The price is printed raw with no grouping, so item_price 1990 shows as
                    // "1990₽". The old price below adds a space before the sign and this one does
                    // not.
                    Text(
                        text = "${product.item_price}₽",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The struck-through, 60%-alpha old price appears only when hasDiscount is
                    // set, the same flag that shows the discount badge.
                    if (product.hasDiscount) {
                        Spacer(modifier = Modifier.width(width = 6.dp))
                        Text(
                            text = "${product.old_price} ₽",
                            color = Color.White.copy(alpha = 0.6f),
                            textDecoration = TextDecoration.LineThrough,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
                // The Column is placed from the bottom edge, so a taller name pushes the price row
                // upward. Capping the name at two lines with an ellipsis limits how far it can
                // rise.
                Text(
                    text = product.item_name,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Declared last, so it is drawn above the image and gradient and takes the tap itself,
            // instead of the card's clickable receiving it.
            IconButton(
                modifier = Modifier.align(alignment = Alignment.TopEnd),
                onClick = onFavoriteToggle,
            ) {
                Icon(
                    imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Square category tile: fillMaxWidth plus aspectRatio 1 makes the height equal the width the
 * parent allows, so a 180dp-wide slot gives a 180dp-tall card. The favorite heart is offered only
 * for leaf nodes.
 */
@Composable
fun CatalogCategoryView(
    category: CategoryNode,
    isFavorite: Boolean,
    onFavoriteToggle: () -> Unit,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 1f)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // FillWidth scales the image to the card's width. An image wider than square therefore
            // covers less than the full height, unlike the product tile's Crop.
            AsyncImage(
                model = category.image,
                contentDescription = category.name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth,
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.8f),
                            )
                        )
                    )
            )
            // The name sits bottom-left over the darkest part of the gradient. It has no line
            // limit, so a long name wraps upward.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(12.dp),
                text = category.name,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // Only leaf categories can be added to favorites
            if (category.isLeaf) {
                // isFavorite is read only inside this branch, so for non-leaf categories the flag
                // and onFavoriteToggle have no effect.
                IconButton(
                    modifier = Modifier.align(alignment = Alignment.TopEnd),
                    onClick = onFavoriteToggle,
                ) {
                    Icon(
                        imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * One cart row. The number shown is always the quantity parameter: the +/- buttons only ask for a
 * new value through onQuantityChange, and nothing changes on screen until the caller passes that
 * value back.
 */
@Composable
fun CartItemView(
    name: String,
    price: Int,
    size: String,
    color: String,
    quantity: Int,
    onQuantityChange: (Int) -> Unit,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the quantity controls and
        // delete button are measured, so long names are truncated rather than squeezing the
        // buttons.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = "$size, $color",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // Shows unit price and count as text rather than a computed total, e.g. price 500 and
            // quantity 3 render "500₽ x 3".
            Text(
                text = "${price}₽ x $quantity",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = quantity.toString(),
                style = MaterialTheme.typography.titleSmall,
            )
            Row(verticalAlignment = Alignment.Top) {
                // Quantity is kept within 1..10
                IconButton(
                    onClick = {
                        if (quantity > 1) onQuantityChange(quantity - 1)
                    },
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(imageVector = Icons.Filled.Remove, contentDescription = null)
                }
                // At 10 the plus tap is ignored. If a caller passes a value above 10, plus stays
                // inert and minus steps it down by one at a time.
                IconButton(
                    onClick = {
                        if (quantity < 10) onQuantityChange(quantity + 1)
                    },
                    modifier = Modifier.size(32.dp),
                ) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = null)
                }
            }
        }
        // onDelete is passed straight through with no confirmation step, so any confirmation is
        // the caller's job.
        IconButton(onClick = onDelete) {
            Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }
    }
}

/**
 * Profile header: a round initial avatar next to name, email and phone, all plain display with no
 * callbacks.
 */
@Composable
fun ProfileCard(
    fullName: String,
    email: String,
    phone: String,
) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background so the surfaceVariant fill is painted in the circle shape
        // and not as a square.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // take(1) gives the first character of the name. It returns the whole string when the
            // name is shorter, so an empty fullName leaves the circle blank instead of throwing.
            Text(
                text = fullName.take(1),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
        }
        Spacer(modifier = Modifier.width(width = 12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = fullName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = email,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = phone,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Fixed 150dp-high order summary. onClick defaults to an empty lambda, so the card can be placed
 * without a handler. It stays clickable, but a tap then does nothing.
 */
@Composable
fun OrderCard(
    order: OrderModel,
    onClick: () -> Unit = {},
) {
    // The 1dp horizontal padding is applied before clickable, so those thin edge strips are
    // outside the tappable area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .padding(horizontal = 1.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
                .copy(alpha = 0.3f),
        )
    ) {
        // fillMaxSize ties the Column to the card's fixed height, which gives the weighted Spacer
        // further down a finite amount of space to take.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = order.order_date,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // This weighted Spacer takes all free width in the row, so the date stays at the
                // left and the dot and status are pushed to the right end.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    modifier = Modifier.size(10.dp),
                    imageVector = Icons.Filled.Circle,
                    contentDescription = null,
                    tint = Color(0xFF4CAF50),
                )
                Spacer(modifier = Modifier.width(width = 4.dp))
                Text(
                    fontWeight = FontWeight.Bold,
                    text = order.order_status,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Spacer(modifier = Modifier.height(height = 4.dp))
            // String concatenation calls toString on order_id, so an id of 42 shows as "Заказ
            // №42".
            Text(
                text = "Заказ №" + order.order_id,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = order.receiver_name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = order.order_delivery_type,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall,
            )
            // Takes the height left over after the rows above, which pins the amount to the bottom
            // of the 150dp card whatever the text above it holds.
            Spacer(modifier = Modifier.weight(weight = 1f))
            Text(
                text = "${order.order_amount}₽",
                color = Color(0xFF4CAF50),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}


/**
 * Compact order row. Unlike OrderCard it has no fixed height and wraps its content. Its outer
 * padding comes before clickable, so the 16dp side margins do not respond to taps.
 */
@Composable
fun OrderItemView(
    order: OrderModel,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
                .copy(alpha = 0.3f),
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "Заказ №" + order.order_id,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Badge container with a primary-colored rounded background. The whole order is
                // passed to OrderStatusLabel, which supplies what is drawn inside.
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.primary
                ) {
                    OrderStatusLabel(order)
                }
            }
            // SpaceBetween puts the amount at the left edge and the date at the right. This amount
            // has a space before ₽, while OrderCard's does not.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "${order.order_amount} ₽",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    text = "От " + order.order_date,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Fixed 200x120dp favorite-category tile. A tap calls onClick, and there is no unfavorite control
 * here.
 */
@Composable
fun FavoriteCategoryCard(
    category: FavoriteCategoryEntity,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .width(200.dp)
            .height(120.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(15.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image is composed only when categoryImageUrl is non-null. Otherwise the card's
            // own container color shows through under the gradient.
            category.categoryImageUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = category.category,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.7f),
                        )
                    )
                )
            )
            // The name is centered, unlike the bottom-left names on the other tiles, and has no
            // maxLines or overflow rule, so a long name wraps freely inside the 120dp height.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.Center)
                    .padding(10.dp),
                text = category.category,
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Horizontal rule with a caption in the middle. The label is measured first at its natural width
 * plus 16dp padding on each side, and the two weight(1f) dividers split the remaining width
 * equally, which keeps the label centered.
 */
@Composable
fun LabelledDivider(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Divider(modifier = Modifier.weight(1f))
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Divider(modifier = Modifier.weight(1f))
    }
}
