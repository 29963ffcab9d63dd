/*
 * Shows an image fetched from a URL through Glide's Compose painter, passing the caller's modifier
 * and content scale (default Fit) unchanged to Image, with an empty content description.
 */
package cn.com.elrotor.composebase.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.google.accompanist.glide.rememberGlidePainter

@Composable
fun NetworkImage(
    url: String,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    Image(
        painter = rememberGlidePainter(
            request = url
        ),
        contentDescription = "",
        modifier = modifier,
        contentScale = scale
    )
}
