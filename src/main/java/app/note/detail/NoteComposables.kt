/*
 * Builds an add-note screen in Compose: a scrolling form for title, tag and body above a bar with
 * a private toggle and a save button. NoteProvider creates saveable states for the course id, a
 * preset tag, the typed tag, the title and the body, and hands them down through composition
 * locals. The form fields write into these states, and AddNoteScreen reads the same instances when
 * saving. A preset tag shows as a removable chip in place of the tag field, and clearing it brings
 * the text field back.
 */
package app.note.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ColorTextButton
import app.compose.NoteInputField
import app.compose.CustomRadioButton2
import app.compose.columnGap
import app.compose.rowGap
import app.theme.AppColors
import toast.ToastUtils
import app.time.StringUtils
import com.prinelio.learning.R
import com.prinelio.learning.ui.learn.note.AddNoteViewModel

/**
 * These defaults are used only when a composable reads the locals outside a provider; NoteProvider
 * supplies its own value for all six.
 */
val ScrollStateLocal = compositionLocalOf { ScrollState(0) }
val TagLocal = compositionLocalOf { mutableStateOf("") }
val CourseIdLocal = compositionLocalOf { mutableStateOf("") }
/**
 * Private, so only composables in this file can reach the typed tag.
 */
private val InputTagLocal = compositionLocalOf { mutableStateOf("") }
internal val TitleLocal = compositionLocalOf { mutableStateOf("") }
internal val ContentLocal = compositionLocalOf { mutableStateOf("") }

@Composable
fun NoteProvider(courseId:String , tag: String) {
    // Each state comes from rememberSaveable, so it survives recreation. The courseId and tag
    // arguments only seed the first value, and a later call with different arguments does not
    // replace an existing state.
    CompositionLocalProvider(
        ScrollStateLocal provides rememberScrollState(),
        TagLocal provides rememberSaveable { mutableStateOf(tag) },
        CourseIdLocal provides rememberSaveable { mutableStateOf(courseId) },
        InputTagLocal provides rememberSaveable { mutableStateOf("") },
        TitleLocal provides rememberSaveable { mutableStateOf("") },
        ContentLocal provides rememberSaveable { mutableStateOf("") }
    ) {
        // Read inside the provider's content so they resolve to the states just provided, not to
        // the defaults.
        val titleState = TitleLocal.current
        val contentState = ContentLocal.current
        val inputTagState = InputTagLocal.current
        val scrollState = ScrollStateLocal.current
        val colors = AppColors
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.pageBackground())
                .padding( bottom = 60.dp, top = 44.dp)
                .imePadding()
                .composed {
                    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {

                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // weight(1f) gives the form all the height left after the save bar, so the bar stays
            // at the bottom and only the form scrolls.
            Column (
                modifier = Modifier.weight(1f).fillMaxWidth()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                columnGap(16.dp)
                // The title is marked required and capped at 20 characters by the field's edit
                // filter.
                InputFieldRowContent(modifier = Modifier.fillMaxWidth(),inputState = titleState, title = "标题",
                hint = "请输入",isMustFillIn = true, maxTextSize = 20)
                columnGap(16.dp)
                // maxTextSize 2 caps the typed tag at two characters. isTag lets a preset tag
                // replace this field with a chip.
                InputFieldRowContent(modifier = Modifier.fillMaxWidth(),inputState = inputTagState, title = "标签",
                hint = "请输入",isTag = true, isMustFillIn = false, maxTextSize = 2)
                columnGap(16.dp)
                // lineNum 1 gives the card a 56dp floor, but the body editor inside asks for at
                // least 120dp, so the card ends up taller.
                abstractCardContainer(lineNum = 1) {
                    AbstractInputField(paddingHorizontalValue = 0,
                        modifier = Modifier.fillMaxWidth(),
                        inputState = contentState,
                        title = "内容",
                        hint = "请填写摘要"
                    )
                }
            }
            columnGap(5.dp)
            // Placed inside the provider so it reads the same title, body and tag states that the
            // fields edit.
            AddNoteScreen()
        }
    }
}

@Composable
fun AddNoteScreen(vm:AddNoteViewModel = viewModel()){
    val courseId = CourseIdLocal.current
    val title = TitleLocal.current
    val content = ContentLocal.current
    val inputTag = InputTagLocal.current
    val tag = TagLocal.current
    // The private toggle is saved across recreation; false, its start value, sends the note as
    // NoteType.All.
    val isSelect = rememberSaveable {
        mutableStateOf(false)
    }
    val colors = AppColors
    Row(
        modifier = Modifier
            .background(color = Color.White)
            .padding(horizontal = 15.dp, vertical = 15.dp)
            .fillMaxWidth()
            .imePadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ){
        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The callback flips the value itself; the button only reports the tap.
            CustomRadioButton2(selected = isSelect.value) {
                isSelect.value = !isSelect.value
            }
            rowGap(5.dp)
            Text(text = "私密", color = colors.textPrimary(), fontSize = 16.sp)
        }
        ColorTextButton(text = "保存", 
            modifier = Modifier.height(36.dp).width(90.dp)) {
            // The checks run in order, and the first failure shows its message and returns without
            // dispatching. For example, title "Hi" with content "a" passes the first two checks
            // and stops at the length check, because 1 < 2.
            if(title.value.isBlank()){
                ToastUtils.show("请输入标题")
                return@ColorTextButton
            }
            if(content.value.isBlank()){
                ToastUtils.show("请输入内容")
                return@ColorTextButton
            }
            // Length counts whitespace, so " x" passes. The 200 upper bound is only the maxLength
            // handed to the body editor and is not checked here.
            if(content.value.length < 2){
                ToastUtils.show("内容长度为2~200字")
                return@ColorTextButton
            }
            val noteType = if (isSelect.value) NoteType.Own else NoteType.All
            // A picked tag wins over the typed one
            val noteTag = if (tag.value.isBlank()) inputTag.value else tag.value
            // The tag is optional and never validated. For example, tag "A" with typed "B" sends
            // "A", and tag "" with typed "B" sends "B". When both are empty, an empty string is
            // sent.
            vm.dispatch(AddNoteAction.Add(courseId = courseId.value,
                noteType = noteType, title = title.value, tag = noteTag, content = content.value))
        }
    }
}

/** The body card: a padded column at least [lineNum] rows (56dp each) high. */
@Composable
private fun abstractCardContainer(lineNum: Int, content: @Composable () -> Unit) {
    // heightIn sets only a minimum, so the card grows with its content.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp).heightIn(min = (56 * lineNum).dp)) { content() }
}

/** The note body: its title label over a multi-line field of at most 200 characters. */
@Composable
private fun AbstractInputField(paddingHorizontalValue: Int, modifier: Modifier, inputState: MutableState<String>, title: String, hint: String) {
    // paddingHorizontalValue pads this column, while the modifier argument goes to the editor, not
    // to the column.
    Column(modifier = Modifier.padding(horizontal = paddingHorizontalValue.dp)) {
        TitleLabelContent(title = title)
        columnGap(18.dp)
        NoteInputField(modifier = modifier.heightIn(min = 120.dp), inputState = inputState, maxLength = 200, hint = hint,
            color = AppColors.textPrimary(), hintColor = AppColors.hintColor(), focusable = true)
    }
}

/**
 * Draws a section heading: a 3x22dp bar in a color resource with its right end rounded, the title,
 * and an asterisk in the error color when isMustFillIn is true, which is the default.
 */
@Composable
internal fun TitleLabelContent(title:String, isMustFillIn:Boolean = true){
    val colors = AppColors
    Row (
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Box(
            modifier = Modifier
                .size(width = 3.dp, height = 22.dp)
                .background(
                    color = colorResource(id = R.color.color_3d5cff),
                    shape = RoundedCornerShape(topEnd = 2.dp, bottomEnd = 2.dp)
                )
        )
        rowGap(10.dp)
        Text(text = title, color = colors.textPrimary(), fontSize = 17.sp)
        if (isMustFillIn){
            Text(text = "*", color = colors.errorColor(), fontSize = 17.sp)
        }
    }
}

/**
 * Shows a heading and then either a chip or a text field. The chip holds the preset tag with a
 * delete icon and appears only when isTag is true and TagLocal is not blank. In every other case a
 * text field bound to inputState is shown.
 */
@Composable
private fun InputFieldRowContent(modifier: Modifier,inputState:MutableState<String>, 
                                title:String, hint:String, isTag: Boolean = false, hintBottomLine:Boolean = false,
                                 isMustFillIn:Boolean = true, maxTextSize:Int
                                 ){
    // Read for every row but used only when isTag is true.
    val tag = TagLocal.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // isMustFillIn is passed by position as the second parameter.
        TitleLabelContent(title = title,isMustFillIn)
        if (isTag && !tag.value.isBlank()){
            columnGap(18.dp)
            Row (
                modifier = Modifier
                    .background(
                        color = AppColors.tagBackground(),
                    )
                    .padding(horizontal = 10.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                Text(text = tag.value, modifier = Modifier.weight(1f), color = AppColors.tagText(), fontSize = 14.sp)
                Image(painter = painterResource(id = R.drawable.ic_del),
                    contentDescription = null,
                    modifier = Modifier
                        .size(18.dp)
                        .composed {
                            clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                                // Clearing the shared TagLocal recomposes this row into its text
                                // field, and AddNoteScreen then falls back to the typed tag.
                                tag.value = ""
                            }
                        })
            }
        }else{
            // hintBottomLine is passed as hideBottomLine; its default false keeps the indicator
            // lines visible.
            TextInputFieldContent(modifier = modifier, hint = hint, state = inputState, hideBottomLine = hintBottomLine,
                maxTextSize = maxTextSize)
        }
    }
}


/**
 * The shown text is always state.value, so an edit appears only if onValueChange writes it back.
 */
@Composable
private fun TextInputFieldContent(modifier: Modifier, hint:String, state:MutableState<String>,hideBottomLine:Boolean = false,
                                  maxTextSize: Int,
                                  trailingIcon:@Composable () -> Unit = {}){
    val text = state.value
    val colors = AppColors
    val textStyle = TextStyle(color = colors.textPrimary(), fontSize = 17.sp)
    // With hideBottomLine set, both indicator colors become transparent, which hides the underline
    // whether or not the field has focus.
    val UnfocusedIndicatorColor = if (!hideBottomLine) colors.dividerColor() else Color.Transparent
    val FocusedIndicatorColor = if (!hideBottomLine) colors.accent() else Color.Transparent
    // Despite its name, this holds the field's color set: a transparent background, an accent
    // cursor and the two indicator colors chosen above.
    val keyboardOptions = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,
        cursorColor = colors.accent(),
        focusedIndicatorColor = FocusedIndicatorColor,
        unfocusedIndicatorColor = UnfocusedIndicatorColor
    )
    // An edit is kept only when it is empty or StringUtils.isEmpty returns false for it, and it is
    // at most maxTextSize long. Otherwise the state keeps its old value and the field keeps showing it. A
    // paste that is too long is dropped whole, not cut: with maxTextSize 2, pasting "abc" over "a"
    // leaves "a".
    TextField(value = text, onValueChange = {
        if (it.isEmpty() || !StringUtils.isEmpty(it)){
            if (it.length <= maxTextSize){
                state.value = it
            }
        }
    },
    modifier = modifier,
    textStyle = textStyle,
    placeholder = {
        Text(text = hint, color = colors.hintText(), fontSize = 17.sp)
    },
    trailingIcon = trailingIcon,
    colors = keyboardOptions
        )
}
