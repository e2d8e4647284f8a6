/*
 * Builds the search screen: a top bar with a text field and a cancel action, a panel of past
 * keywords shown as tappable chips, and a search routine that checks the keyword, stores it,
 * reloads history and navigates. SearchPage owns the query text in a saveable state and passes it
 * to both SearchBar and HistoryPanel, so tapping a chip and typing write the same value. Two
 * top-level objects are shared by every composition of this screen: the history list and one
 * FocusRequester. A search always persists the keyword and refreshes history before navigating
 * away.
 */
package app.project.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.whenResumed
import androidx.navigation.NavHostController
import app.compose.DecoratedTextField
import app.compose.FlowLayout
import app.compose.columnGap
import app.data.AppServices
import app.settings.addSearchKeyword
import app.settings.clearSearchHistory
import app.settings.getSearchHistory
import app.theme.AppColors
import app.theme.Dimens
import toast.ToastUtils
import com.prinelio.learning.R
import java.net.URLEncoder

/**
 * Loaded from the preference store once, when this file's top-level state is first initialised,
 * then kept for the process lifetime. Later visits reuse this in-memory copy, which only search()
 * and the trash icon update. Being a SnapshotStateList, clear and addAll recompose every
 * composable that reads it.
 */
private val history: SnapshotStateList<String> =
    AppServices.PreferenceStore.getSearchHistory().toMutableStateList()

/**
 * Attached to the search field through the focusRequester modifier. requestFocus fails if it is
 * not attached yet, which is why SearchPage wraps the call.
 */
private val focusRequester = FocusRequester()

/** 搜索历史标签（圆角描边卡片）。 */
@Composable
fun HistoryChip(modifier: Modifier = Modifier, text: String) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(3.dp),
        border = BorderStroke(1.dp, AppColors.chipBorder()),
        elevation = 0.dp,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            color = AppColors.chipText(),
            fontSize = 15.sp,
        )
    }
}

/**
 * 顶部搜索栏：输入框 + 取消按钮。
 */
@Composable
private fun SearchBar(navHostController: NavHostController, searchText: MutableState<String>) {
    // Holds the selection together with the text. remember has no key, so it is seeded from
    // searchText only when SearchBar enters composition; after that, onValueChange and the delete
    // icon write both values together.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(searchText.value)) }
    Row(
        modifier = Modifier
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        AppColors.headerGradientStart(),
                        AppColors.headerGradientEnd()
                    )
                )
            )
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenPadding)
            .padding(bottom = 10.dp)
            .statusBarsPadding(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .height(34.dp)
                .weight(1f)
                .background(Color(0x10FFFFFF), RoundedCornerShape(6.dp))
                .padding(horizontal = 11.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.ic_nav_search),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The IME search action passes textFieldValue.text, which matches searchText because
            // every edit updates both.
            DecoratedTextField(
                textFieldValue = textFieldValue,
                onValueChange = {
                    textFieldValue = it
                    searchText.value = it.text
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // On focus the selection collapses to the end, so with "abc" the cursor is
                        // set at TextRange(3) rather than left where the tap landed.
                        if (it.isFocused) {
                            // 聚焦时光标移到末尾
                            textFieldValue = textFieldValue.copy(
                                selection = TextRange(searchText.value.length)
                            )
                        }
                    },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        search(navHostController, textFieldValue.text)
                    }
                ),
                placeholderText = stringResource(R.string.hint_keyword),
                fontSize = 14.sp,
                textColor = AppColors.inputText(),
                hintColor = Color.White,
                cursorColor = Color.White,
                trailingIcon = {
                    if (textFieldValue.text.isNotEmpty()) Image(
                        painter = painterResource(id = R.drawable.ic_input_del),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .clickable {
                                // Emptying the text also hides this icon, because the trailing
                                // icon is drawn only while the text is not empty.
                                textFieldValue = textFieldValue.copy(text = "")
                                searchText.value = ""
                            })
                }
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // Leaves the screen without searching or storing anything.
        Text(
            text = stringResource(R.string.cancel),
            modifier = Modifier.clickable { navHostController.popBackStack() },
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

@Composable
fun HistoryPanel(navHostController: NavHostController, searchText: MutableState<String>) {
    Column(
        modifier = Modifier
            .padding(Dimens.screenPadding, 14.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "搜索历史",
                color = AppColors.titleText(),
                fontSize = 16.sp
            )
            Image(
                painter = painterResource(R.drawable.ic_trash),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable {
                        // The stored history is cleared first, then the in-memory list. Because
                        // the list is now empty, SearchPage stops showing this panel.
                        AppServices.PreferenceStore.clearSearchHistory().also { history.clear() }
                    }
            )
        }
        columnGap(12.dp)
        FlowLayout(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            itemSpacing = 6.dp,
            lineSpacing = 6.dp,
        ) {
            // Reading history by index inside composition subscribes the layout, so any change to
            // the list rebuilds the chips. Each iteration captures its own text for the click
            // lambda.
            for (index in 0 until history.size) {
                val text = history[index]
                HistoryChip(
                    modifier = Modifier.clickable {
                        // search() validates, stores and navigates first, then the field text is
                        // set to the chip's keyword. A blank chip would only produce the toast.
                        search(navHostController, text).also { searchText.value = text }
                    },
                    text = text,
                )
            }
        }
    }
}

@Composable
fun SearchPage(navHostController: NavHostController) {
    // rememberSaveable keeps the query across configuration changes and state restoration, and the
    // same state object is shared by both children.
    val searchText = rememberSaveable { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize()) {
        SearchBar(navHostController, searchText)
        // history is not nullable, so this acts as an emptiness check. Reading it here means
        // clearing the history removes the panel on the next recomposition.
        if (!history.isNullOrEmpty()) {
            HistoryPanel(navHostController, searchText)
        }
    }

    val lifecycle = LocalLifecycleOwner.current
    // Keyed on a constant, this runs once each time SearchPage enters composition. whenResumed
    // suspends until the lifecycle is RESUMED and only then asks for focus, which opens the
    // keyboard on arrival.
    LaunchedEffect(true) {
        // 页面恢复后让搜索框获取焦点
        lifecycle.whenResumed {
            // runCatching swallows the failure thrown when the requester is not yet attached to
            // the field.
            runCatching { focusRequester.requestFocus() }
        }
    }
}

/**
 * 搜索入口：关键词校验 → 入库 → 更新页面历史 → 跳转。
 */
private fun search(navHostController: NavHostController, text: String) {
    // isBlank rejects both "" and whitespace such as "   ". The toast is shown and nothing is
    // stored or navigated.
    if (text.isBlank()) {
        ToastUtils.show("请输入正确的关键词")
        return
    }
    // After the keyword is added, the whole list is reloaded from the store, so ordering and
    // duplicate handling follow the store's rules rather than a local insert.
    AppServices.PreferenceStore.addSearchKeyword(text).also {
        history.clear()
        history.addAll(AppServices.PreferenceStore.getSearchHistory())
    }
    // URLEncoder uses form encoding, so spaces become "+": "a b" gives the route
    // "searchResult/a+b". Multibyte characters become %XX sequences taken from their UTF-8 bytes.
    navHostController.navigate("searchResult/" + URLEncoder.encode(text, "UTF-8")) { }
}
