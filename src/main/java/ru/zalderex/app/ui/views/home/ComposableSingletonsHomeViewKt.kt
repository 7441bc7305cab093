package ru.zalderex.app.ui.views.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Composable lambdas used by HomeView, created once and shared between compositions
internal object ComposableSingletonsHomeViewKt {
  /**
   * Each value is built once when the object is first loaded, so every composition reuses the same
   * instance. The integer keys passed to composableLambdaInstance must stay distinct between
   * lambdas, and false marks each one as untracked.
   */
  internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(983756551, false, ComposableSingletonsHomeViewKt1) as @Composable () -> Unit

  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(381751349, false, ComposableSingletonsHomeViewKt2) as @Composable () -> Unit

  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(1022867678, false, ComposableSingletonsHomeViewKt3) as @Composable () -> Unit

  /**
   * Lambdas 4 to 7 take a ColumnScope receiver, so they fit only slots that expect column content.
   * They are used as they are: a composableLambdaInstance cast to a receiver type fails at run time.
   */
  internal val lambda_4: @Composable ColumnScope.() -> Unit = ComposableSingletonsHomeViewKt4

  internal val lambda_5: @Composable ColumnScope.() -> Unit = ComposableSingletonsHomeViewKt5

  internal val lambda_6: @Composable ColumnScope.() -> Unit = ComposableSingletonsHomeViewKt6

  internal val lambda_7: @Composable ColumnScope.() -> Unit = ComposableSingletonsHomeViewKt7
}
