package ru.zalderex.app.ui.views.catalog

import ru.zalderex.app.models.Product

// Default content type: every item reports none.
val NullContentType: (Product) -> Nothing? = { null }
