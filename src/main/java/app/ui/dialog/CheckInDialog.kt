/*
 * Shows a full-screen DialogX custom dialog whose body is drawn with Jetpack Compose, and uses it
 * for a check-in summary. showDialog wraps a ComposeView in the dialog and composes the caller's
 * content once DialogX binds that view. The dialog is the content's receiver, so the content can
 * call dismiss(). showCheckInDialog supplies a ConstraintLayout that anchors a title, two count
 * rows and a confirm button to a background image, and places a close icon below it.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.ColorTextButton
import app.theme.AppColors
import com.prinelio.learning.App
import com.prinelio.learning.R
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * content is composed with the CustomDialog as receiver and the bound view as its argument.
 */
fun showDialog(content:@Composable CustomDialog.(View)->Unit){
    // The ComposeView is created from App.instance, the application object, rather than an
    // Activity, and fills its parent on both axes.
    CustomDialog.build(object :OnBindView<CustomDialog>(ComposeView(App.instance).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    }) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            // If the bound view is not a ComposeView or the dialog is null, nothing is composed
            // and the dialog stays empty.
            if (v is ComposeView&&dialog!=null){
                v.setContent {
                    content(dialog,v)
                }
            }
        }
    }).setMaskColor(AppColors.maskColor().toArgb()).show()
}
/**
 * Both counts are printed unchanged through string templates. isNeedCheckIn defaults to false, so
 * a caller that omits it gets a disabled button with the already-signed label.
 */
fun showCheckInDialog(
    continuousSignCount: Int,
    totalSignCount:Int,
    isNeedCheckIn:Boolean=false,
    signBlock: ()->Unit
) {
    showDialog {
        ConstraintLayout(modifier = Modifier.fillMaxSize(), content = {
            val (title,bg,row1,row2,closeButton,confirmButton) = createRefs()
            Image(painter = painterResource(id = R.drawable.ic_dialog_sign_bg),null, modifier = Modifier.constrainAs(bg){
                // Linking all four sides centres the background, and the other elements are offset
                // from its edges.
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })
            Text(text = "每日签到", color = Color.White,fontSize = 18.sp,modifier= Modifier.constrainAs(title){
                top.linkTo(bg.top, 15.dp)
                start.linkTo(bg.start)
                end.linkTo(bg.end)
            })
            Row(modifier = Modifier.constrainAs(row1){
                // row1 sits 75dp below the background's top, and row2 sits 10dp under row1, so
                // moving the image moves both rows.
                top.linkTo(bg.top, 75.dp)
                start.linkTo(bg.start)
                end.linkTo(bg.end)
            }) {
                Text(text = "本月连续签到", color = AppColors.labelColor(),fontSize = 16.sp)
                Text(text = "$continuousSignCount", color = AppColors.accentColor(),fontSize = 16.sp)
                Text(text = "次", color = AppColors.labelColor(),fontSize = 16.sp)
            }
            Row(modifier = Modifier.constrainAs(row2){
                top.linkTo(row1.bottom, 10.dp)
                start.linkTo(bg.start)
                end.linkTo(bg.end)
            }) {
                Text(text = "累计签到", color = AppColors.labelColor(),fontSize = 16.sp)
                Text(text = "$totalSignCount", color = AppColors.accentColor(),fontSize = 16.sp)
                Text(text = "次", color = AppColors.labelColor(),fontSize = 16.sp)
            }
            ColorTextButton(text =if(isNeedCheckIn) "立即签到" else "已签到" , disableBgColor = colorResource(id = R.color.color_663d5cff),
                fontSize = 14.sp, enable = isNeedCheckIn, modifier =Modifier
                    .padding(horizontal = 22.dp)
                    .height(32.dp)
                    .constrainAs(confirmButton) {
                        top.linkTo(row2.bottom, 20.dp)
                        start.linkTo(bg.start)
                        end.linkTo(bg.end)
                    }){
                // enable follows isNeedCheckIn. On click the dialog is dismissed first and
                // signBlock runs afterwards.
                dismiss()
                signBlock()
            }
            Image(painter = painterResource(id = R.drawable.ic_dialog_close_nor),
                contentDescription =null, modifier = Modifier
                    .constrainAs(closeButton) {
                        // The close icon sits 26dp below the background's bottom edge and is
                        // centred on the parent rather than the image.
                        top.linkTo(bg.bottom, 26.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clip(CircleShape)
                    .clickable {
                        // Closing only dismisses the dialog and never calls signBlock.
                        dismiss()
                    })
        })
    }

}
