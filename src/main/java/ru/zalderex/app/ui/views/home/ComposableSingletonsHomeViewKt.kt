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
   */
  internal val lambda_4: @Composable ColumnScope.() -> Unit = composableLambdaInstance(955298240, false, ComposableSingletonsHomeViewKt4) as @Composable ColumnScope.() -> Unit

  internal val lambda_5: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-894761829, false, ComposableSingletonsHomeViewKt5) as @Composable ColumnScope.() -> Unit

  internal val lambda_6: @Composable ColumnScope.() -> Unit = composableLambdaInstance(-1213949294, false, ComposableSingletonsHomeViewKt6) as @Composable ColumnScope.() -> Unit

  internal val lambda_7: @Composable ColumnScope.() -> Unit = composableLambdaInstance(635976191, false, ComposableSingletonsHomeViewKt7) as @Composable ColumnScope.() -> Unit
}
