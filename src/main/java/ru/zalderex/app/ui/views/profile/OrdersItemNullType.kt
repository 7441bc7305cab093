package ru.zalderex.app.ui.views.profile
