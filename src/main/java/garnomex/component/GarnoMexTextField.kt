/*
 * Renders a single-line outlined text field whose text is owned by the caller through value and
 * onValueChange, optionally masking it as a password. When isPassword is set, a trailing icon
 * button flips a locally remembered hidden flag, and each flip recomposes the field with a new
 * visual transformation, icon and description. Test tags for the field and the button are built
 * from one shared prefix.
 */
package garnomex.component

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.calderex.sdkphonepos.R

@Composable
fun GarnoMexTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    isPassword: Boolean = false,
    isError: Boolean = false,
    testTagPrefix: String = ""
) {
    // Starts hidden and lives only in this composition, so the caller can neither read nor reset
    // it; when isPassword is false it is never consulted.
    var passwordHidden by remember { mutableStateOf(true) }
    
    // keyboardOptions.copy keeps the caller's other options and only overrides the keyboard type
    // when isPassword is true; with prefix "login" the field is tagged "loginText" and the toggle
    // "loginButton".
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        modifier = Modifier.fillWidthTablet()
            .testTag("${testTagPrefix}Text"),
        keyboardOptions = keyboardOptions.copy(
            keyboardType = if (isPassword) KeyboardType.Password else keyboardOptions.keyboardType
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        isError = isError,
        visualTransformation = if (isPassword && passwordHidden) {
            // Masking needs both flags: with isPassword true, one tap sets passwordHidden to false
            // and the text shows plainly.
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        },
        trailingIcon = {
            // Toggle that shows or hides the password text
            if (isPassword) {
                val description = if (passwordHidden) {
                    stringResource(R.string.d0)
                } else {
                    stringResource(R.string.x)
                }
                // The icon shows Visibility while the text is hidden and VisibilityOff while it is
                // shown.
                val icon = if (passwordHidden) {
                    Icons.Filled.Visibility
                } else {
                    Icons.Filled.VisibilityOff
                }
                // Tapping flips the remembered flag, which recomposes the field with the other
                // transformation, icon and description.
                IconButton(
                    onClick = { passwordHidden = !passwordHidden },
                    modifier = Modifier.testTag("${testTagPrefix}Button")
                ) {
                    // The tint is pinned to the theme's onBackground, so it does not follow
                    // isError.
                    Icon(imageVector = icon, contentDescription = description, tint = MaterialTheme.colorScheme.onBackground)
                }
            }
        },
        shape = defaultCornerShape
    )
}
