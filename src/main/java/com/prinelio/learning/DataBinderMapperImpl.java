/*
 * Turns Android data binding requests for this app's layouts into concrete binding objects and
 * answers the reverse lookups the data binding library asks for. A static SparseIntArray maps each
 * R.layout id to a local constant from 1 to 97. getDataBinder switches on that constant, checks
 * the root view's tag string and constructs the matching *BindingImpl. InnerLayoutIdLookup maps a
 * tag string back to an R.layout id for getLayoutId, and InnerBrLookup maps a numeric
 * binding-variable id to its name for convertBrIdToString. Every table is filled in a static
 * initializer before any method can read it, and collectDependencies names two further mappers the
 * library can also consult.
 */
package com.prinelio.learning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.databinding.ActBindEmailBindingImpl;
import com.prinelio.learning.databinding.ActCourseNoteDetialBindingImpl;
import com.prinelio.learning.databinding.ActNoteDetialBindingImpl;
import com.prinelio.learning.databinding.ActivityAccountSecurityBindingImpl;
import com.prinelio.learning.databinding.ActivityAddCourseDiscussBindingImpl;
import com.prinelio.learning.databinding.ActivityAnswerBindingImpl;
import com.prinelio.learning.databinding.ActivityAnswerDescriptionBindingImpl;
import com.prinelio.learning.databinding.ActivityAnswerLogicBindingImpl;
import com.prinelio.learning.databinding.ActivityAnswerResultBindingImpl;
import com.prinelio.learning.databinding.ActivityBindPhoneBindingImpl;
import com.prinelio.learning.databinding.ActivityBindWechatBindingImpl;
import com.prinelio.learning.databinding.ActivityClassReportBindingImpl;
import com.prinelio.learning.databinding.ActivityCoursewareCatalogBindingImpl;
import com.prinelio.learning.databinding.ActivityDocumentManagerBindingImpl;
import com.prinelio.learning.databinding.ActivityDownloadManagerBindingImpl;
import com.prinelio.learning.databinding.ActivityEditUserInfoBindingImpl;
import com.prinelio.learning.databinding.ActivityForgotPasswordBindingImpl;
import com.prinelio.learning.databinding.ActivityLearnDocBindingImpl;
import com.prinelio.learning.databinding.ActivityLinkBindingImpl;
import com.prinelio.learning.databinding.ActivityLoginBindingImpl;
import com.prinelio.learning.databinding.ActivityMessageCenterBindingImpl;
import com.prinelio.learning.databinding.ActivityMessageDetailBindingImpl;
import com.prinelio.learning.databinding.ActivityMyOrderBindingImpl;
import com.prinelio.learning.databinding.ActivityMyOrderDetailBindingImpl;
import com.prinelio.learning.databinding.ActivityMyRatingBindingImpl;
import com.prinelio.learning.databinding.ActivityNewUserBindWechatBindingImpl;
import com.prinelio.learning.databinding.ActivityPaySuccessBindingImpl;
import com.prinelio.learning.databinding.ActivityQuestionnaireInfoBindingImpl;
import com.prinelio.learning.databinding.ActivityRatingCenterBindingImpl;
import com.prinelio.learning.databinding.ActivityRegisterBindingImpl;
import com.prinelio.learning.databinding.ActivitySettingBindingImpl;
import com.prinelio.learning.databinding.ActivityUpdatePwdBindingImpl;
import com.prinelio.learning.databinding.ActivityWebViewBindingImpl;
import com.prinelio.learning.databinding.BbsMarkLayoutBindingImpl;
import com.prinelio.learning.databinding.DialogAddDiscussBindingImpl;
import com.prinelio.learning.databinding.DialogLivePayBindingImpl;
import com.prinelio.learning.databinding.FragmentCourseIntroduceBindingImpl;
import com.prinelio.learning.databinding.FragmentLearnMainBindingImpl;
import com.prinelio.learning.databinding.FragmentMessageBindingImpl;
import com.prinelio.learning.databinding.FragmentMyOrderBindingImpl;
import com.prinelio.learning.databinding.FragmentMyRatingBindingImpl;
import com.prinelio.learning.databinding.FragmentOfflineClassBindingImpl;
import com.prinelio.learning.databinding.HeaderAnswerBindingImpl;
import com.prinelio.learning.databinding.HeaderClassReportBindingImpl;
import com.prinelio.learning.databinding.HeaderCourseBindingImpl;
import com.prinelio.learning.databinding.HeaderOfflineClassBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerOptionBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerResultBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerResultChildBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerTitleBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerTitleIBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerTitleIiBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerTitleIiChildIiBindingImpl;
import com.prinelio.learning.databinding.ItemAnswerTitleIiiBindingImpl;
import com.prinelio.learning.databinding.ItemChapterBindingImpl;
import com.prinelio.learning.databinding.ItemChooseBindingImpl;
import com.prinelio.learning.databinding.ItemChooseTeacherBindingImpl;
import com.prinelio.learning.databinding.ItemClassReportBindingImpl;
import com.prinelio.learning.databinding.ItemCommentPicBindingImpl;
import com.prinelio.learning.databinding.ItemCommonBindingImpl;
import com.prinelio.learning.databinding.ItemCourseNoteBindingImpl;
import com.prinelio.learning.databinding.ItemCoursewareBindingImpl;
import com.prinelio.learning.databinding.ItemDataBindingImpl;
import com.prinelio.learning.databinding.ItemDigitalCoursewareBindingImpl;
import com.prinelio.learning.databinding.ItemDirectoryChildBindingImpl;
import com.prinelio.learning.databinding.ItemDirectoryChildIiBindingImpl;
import com.prinelio.learning.databinding.ItemDirectoryHeadBindingImpl;
import com.prinelio.learning.databinding.ItemDirectoryParentBindingImpl;
import com.prinelio.learning.databinding.ItemDirectoryParentIiBindingImpl;
import com.prinelio.learning.databinding.ItemDiscussBindingImpl;
import com.prinelio.learning.databinding.ItemDiscussCommentBindingImpl;
import com.prinelio.learning.databinding.ItemImgBindingImpl;
import com.prinelio.learning.databinding.ItemLearnBindingImpl;
import com.prinelio.learning.databinding.ItemMessageBindingImpl;
import com.prinelio.learning.databinding.ItemMyRatingBindingImpl;
import com.prinelio.learning.databinding.ItemMyRatingRecommendBindingImpl;
import com.prinelio.learning.databinding.ItemMyRatingTitleBindingImpl;
import com.prinelio.learning.databinding.ItemNoteBindingImpl;
import com.prinelio.learning.databinding.ItemOfflineClassBindingImpl;
import com.prinelio.learning.databinding.ItemOrderBindingImpl;
import com.prinelio.learning.databinding.ItemOrderChildBindingImpl;
import com.prinelio.learning.databinding.ItemOrderDetailBindingImpl;
import com.prinelio.learning.databinding.ItemPdfBindingImpl;
import com.prinelio.learning.databinding.ItemPicBindingImpl;
import com.prinelio.learning.databinding.ItemRatingBindingImpl;
import com.prinelio.learning.databinding.ItemRecommendRatingTitleBindingImpl;
import com.prinelio.learning.databinding.ItemSampleBindingImpl;
import com.prinelio.learning.databinding.ItemSampleOptionBindingImpl;
import com.prinelio.learning.databinding.ItemSampleTitleBindingImpl;
import com.prinelio.learning.databinding.ItemSectionBindingImpl;
import com.prinelio.learning.databinding.ItemSettingBindingImpl;
import com.prinelio.learning.databinding.ItemSettingHoverBindingImpl;
import com.prinelio.learning.databinding.ItemTextBindingImpl;
import com.prinelio.learning.databinding.ItemTitleChildIBindingImpl;
import com.prinelio.learning.databinding.ItemTopicBindingImpl;
import com.prinelio.learning.databinding.ItemTopicIiBindingImpl;
import com.prinelio.learning.databinding.MarkLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields. Every table is static, so all instances share the same lookups and
 * creating one costs nothing beyond the object. The class never inflates views itself: it expects
 * a root view that already carries its layout tag, and it returns a binding built around that
 * view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 97 without gaps, one per layout, in alphabetical order of
   * layout name. Starting at 1 matters because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an id
   * it does not hold. If 0 were a real constant, an unknown layout would be taken for that one.
   */
  public static final int LAYOUT_ACTBINDEMAIL = 1;

  /**
   * Spelled detial to match the layout resource act_course_note_detial. The R.layout field, the
   * tag literal "layout/act_course_note_detial_0", the switch case and the class
   * ActCourseNoteDetialBindingImpl all use this spelling, so renaming any one of them alone would
   * break the lookup or the tag check.
   */
  public static final int LAYOUT_ACTCOURSENOTEDETIAL = 2;

  public static final int LAYOUT_ACTNOTEDETIAL = 3;

  public static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 4;

  public static final int LAYOUT_ACTIVITYADDCOURSEDISCUSS = 5;

  public static final int LAYOUT_ACTIVITYANSWER = 6;

  public static final int LAYOUT_ACTIVITYANSWERDESCRIPTION = 7;

  public static final int LAYOUT_ACTIVITYANSWERLOGIC = 8;

  public static final int LAYOUT_ACTIVITYANSWERRESULT = 9;

  public static final int LAYOUT_ACTIVITYBINDPHONE = 10;

  public static final int LAYOUT_ACTIVITYBINDWECHAT = 11;

  public static final int LAYOUT_ACTIVITYCLASSREPORT = 12;

  public static final int LAYOUT_ACTIVITYCOURSEWARECATALOG = 13;

  public static final int LAYOUT_ACTIVITYDOCUMENTMANAGER = 14;

  public static final int LAYOUT_ACTIVITYDOWNLOADMANAGER = 15;

  public static final int LAYOUT_ACTIVITYEDITUSERINFO = 16;

  public static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 17;

  public static final int LAYOUT_ACTIVITYLEARNDOC = 18;

  public static final int LAYOUT_ACTIVITYLINK = 19;

  public static final int LAYOUT_ACTIVITYLOGIN = 20;

  public static final int LAYOUT_ACTIVITYMESSAGECENTER = 21;

  public static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 22;

  public static final int LAYOUT_ACTIVITYMYORDER = 23;

  public static final int LAYOUT_ACTIVITYMYORDERDETAIL = 24;

  public static final int LAYOUT_ACTIVITYMYRATING = 25;

  public static final int LAYOUT_ACTIVITYNEWUSERBINDWECHAT = 26;

  public static final int LAYOUT_ACTIVITYPAYSUCCESS = 27;

  public static final int LAYOUT_ACTIVITYQUESTIONNAIREINFO = 28;

  public static final int LAYOUT_ACTIVITYRATINGCENTER = 29;

  public static final int LAYOUT_ACTIVITYREGISTER = 30;

  public static final int LAYOUT_ACTIVITYSETTING = 31;

  public static final int LAYOUT_ACTIVITYUPDATEPWD = 32;

  public static final int LAYOUT_ACTIVITYWEBVIEW = 33;

  /**
   * From here the layouts are no longer activity_ ones. The numbering simply continues
   * alphabetically through dialog_, fragment_, header_ and item_ layouts, ending with mark_layout
   * at 97. Values only need to be unique and above 0, because the switch and the lookup refer to
   * them by name. A new layout could therefore take 98 without disturbing the others.
   */
  public static final int LAYOUT_BBSMARKLAYOUT = 34;

  public static final int LAYOUT_DIALOGADDDISCUSS = 35;

  public static final int LAYOUT_DIALOGLIVEPAY = 36;

  public static final int LAYOUT_FRAGMENTCOURSEINTRODUCE = 37;

  public static final int LAYOUT_FRAGMENTLEARNMAIN = 38;

  public static final int LAYOUT_FRAGMENTMESSAGE = 39;

  public static final int LAYOUT_FRAGMENTMYORDER = 40;

  public static final int LAYOUT_FRAGMENTMYRATING = 41;

  public static final int LAYOUT_FRAGMENTOFFLINECLASS = 42;

  public static final int LAYOUT_HEADERANSWER = 43;

  public static final int LAYOUT_HEADERCLASSREPORT = 44;

  public static final int LAYOUT_HEADERCOURSE = 45;

  public static final int LAYOUT_HEADEROFFLINECLASS = 46;

  public static final int LAYOUT_ITEMANSWEROPTION = 47;

  public static final int LAYOUT_ITEMANSWERRESULT = 48;

  public static final int LAYOUT_ITEMANSWERRESULTCHILD = 49;

  /**
   * Each name is the layout name in upper case with its underscores removed. For example,
   * item_answer_title becomes LAYOUT_ITEMANSWERTITLE and item_answer_title_ii becomes
   * LAYOUT_ITEMANSWERTITLEII. Only the numeric values take part in dispatch, so the names matter
   * only to readers.
   */
  public static final int LAYOUT_ITEMANSWERTITLE = 50;

  public static final int LAYOUT_ITEMANSWERTITLEI = 51;

  public static final int LAYOUT_ITEMANSWERTITLEII = 52;

  /**
   * item_answer_title_ii_child_ii gets 53, which places it between item_answer_title_ii at 52 and
   * item_answer_title_iii at 54. Comparing the names character by character after
   * "item_answer_title_ii", the underscore sorts before the letter i, so the longer child name
   * comes before the name with the third i.
   */
  public static final int LAYOUT_ITEMANSWERTITLEIICHILDII = 53;

  public static final int LAYOUT_ITEMANSWERTITLEIII = 54;

  public static final int LAYOUT_ITEMCHAPTER = 55;

  public static final int LAYOUT_ITEMCHOOSE = 56;

  public static final int LAYOUT_ITEMCHOOSETEACHER = 57;

  public static final int LAYOUT_ITEMCLASSREPORT = 58;

  public static final int LAYOUT_ITEMCOMMENTPIC = 59;

  public static final int LAYOUT_ITEMCOMMON = 60;

  public static final int LAYOUT_ITEMCOURSENOTE = 61;

  public static final int LAYOUT_ITEMCOURSEWARE = 62;

  public static final int LAYOUT_ITEMDATA = 63;

  public static final int LAYOUT_ITEMDIGITALCOURSEWARE = 64;

  public static final int LAYOUT_ITEMDIRECTORYCHILD = 65;

  public static final int LAYOUT_ITEMDIRECTORYCHILDII = 66;

  public static final int LAYOUT_ITEMDIRECTORYHEAD = 67;

  public static final int LAYOUT_ITEMDIRECTORYPARENT = 68;

  public static final int LAYOUT_ITEMDIRECTORYPARENTII = 69;

  public static final int LAYOUT_ITEMDISCUSS = 70;

  public static final int LAYOUT_ITEMDISCUSSCOMMENT = 71;

  public static final int LAYOUT_ITEMIMG = 72;

  public static final int LAYOUT_ITEMLEARN = 73;

  public static final int LAYOUT_ITEMMESSAGE = 74;

  public static final int LAYOUT_ITEMMYRATING = 75;

  public static final int LAYOUT_ITEMMYRATINGRECOMMEND = 76;

  public static final int LAYOUT_ITEMMYRATINGTITLE = 77;

  public static final int LAYOUT_ITEMNOTE = 78;

  public static final int LAYOUT_ITEMOFFLINECLASS = 79;

  public static final int LAYOUT_ITEMORDER = 80;

  public static final int LAYOUT_ITEMORDERCHILD = 81;

  public static final int LAYOUT_ITEMORDERDETAIL = 82;

  public static final int LAYOUT_ITEMPDF = 83;

  public static final int LAYOUT_ITEMPIC = 84;

  public static final int LAYOUT_ITEMRATING = 85;

  public static final int LAYOUT_ITEMRECOMMENDRATINGTITLE = 86;

  public static final int LAYOUT_ITEMSAMPLE = 87;

  public static final int LAYOUT_ITEMSAMPLEOPTION = 88;

  public static final int LAYOUT_ITEMSAMPLETITLE = 89;

  public static final int LAYOUT_ITEMSECTION = 90;

  public static final int LAYOUT_ITEMSETTING = 91;

  public static final int LAYOUT_ITEMSETTINGHOVER = 92;

  public static final int LAYOUT_ITEMTEXT = 93;

  public static final int LAYOUT_ITEMTITLECHILDI = 94;

  public static final int LAYOUT_ITEMTOPIC = 95;

  public static final int LAYOUT_ITEMTOPICII = 96;

  /**
   * This is the last and highest constant. The value 97 equals the number of layouts handled,
   * which is why both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are created with capacity
   * 97.
   */
  public static final int LAYOUT_MARKLAYOUT = 97;

  /**
   * Keys are R.layout resource ids and values are the local constants above. SparseIntArray keeps
   * its keys sorted and answers get by binary search. It returns 0 for a missing key, and
   * getDataBinder relies on that 0 to mean that the layout is not one of this mapper's. The field
   * is public and final, but its contents are not fixed: a put from anywhere else would change
   * what getDataBinder dispatches to.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(97);

  static {
    // The static block runs once, when the class is first initialized, so the table is full before
    // getDataBinder can read it. The order of the puts does not affect lookups, because
    // SparseIntArray sorts its keys itself. Each R.layout id must appear once; a second put with
    // the same key would overwrite the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_bind_email, LAYOUT_ACTBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_course_note_detial, LAYOUT_ACTCOURSENOTEDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_note_detial, LAYOUT_ACTNOTEDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_course_discuss, LAYOUT_ACTIVITYADDCOURSEDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_description, LAYOUT_ACTIVITYANSWERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_logic, LAYOUT_ACTIVITYANSWERLOGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_result, LAYOUT_ACTIVITYANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_wechat, LAYOUT_ACTIVITYBINDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_report, LAYOUT_ACTIVITYCLASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_courseware_catalog, LAYOUT_ACTIVITYCOURSEWARECATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_document_manager, LAYOUT_ACTIVITYDOCUMENTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_manager, LAYOUT_ACTIVITYDOWNLOADMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn_doc, LAYOUT_ACTIVITYLEARNDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link, LAYOUT_ACTIVITYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_detail, LAYOUT_ACTIVITYMYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_rating, LAYOUT_ACTIVITYMYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_bind_wechat, LAYOUT_ACTIVITYNEWUSERBINDWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionnaire_info, LAYOUT_ACTIVITYQUESTIONNAIREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rating_center, LAYOUT_ACTIVITYRATINGCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // bbs_mark_layout and mark_layout are separate resources with separate constants, 34 and 97.
    // The table is keyed by the numeric R.layout id rather than by name, so layouts with similar
    // names never collide here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbs_mark_layout, LAYOUT_BBSMARKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_discuss, LAYOUT_DIALOGADDDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_pay, LAYOUT_DIALOGLIVEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_introduce, LAYOUT_FRAGMENTCOURSEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_learn_main, LAYOUT_FRAGMENTLEARNMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_rating, LAYOUT_FRAGMENTMYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline_class, LAYOUT_FRAGMENTOFFLINECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_answer, LAYOUT_HEADERANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_class_report, LAYOUT_HEADERCLASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_course, LAYOUT_HEADERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_offline_class, LAYOUT_HEADEROFFLINECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_option, LAYOUT_ITEMANSWEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_result, LAYOUT_ITEMANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_result_child, LAYOUT_ITEMANSWERRESULTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_title, LAYOUT_ITEMANSWERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_title_i, LAYOUT_ITEMANSWERTITLEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_title_ii, LAYOUT_ITEMANSWERTITLEII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_title_ii_child_ii, LAYOUT_ITEMANSWERTITLEIICHILDII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_title_iii, LAYOUT_ITEMANSWERTITLEIII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chapter, LAYOUT_ITEMCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose, LAYOUT_ITEMCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_teacher, LAYOUT_ITEMCHOOSETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_report, LAYOUT_ITEMCLASSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_pic, LAYOUT_ITEMCOMMENTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common, LAYOUT_ITEMCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_note, LAYOUT_ITEMCOURSENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_courseware, LAYOUT_ITEMCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data, LAYOUT_ITEMDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_digital_courseware, LAYOUT_ITEMDIGITALCOURSEWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_child, LAYOUT_ITEMDIRECTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_child_ii, LAYOUT_ITEMDIRECTORYCHILDII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_head, LAYOUT_ITEMDIRECTORYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_parent, LAYOUT_ITEMDIRECTORYPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_directory_parent_ii, LAYOUT_ITEMDIRECTORYPARENTII);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discuss, LAYOUT_ITEMDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discuss_comment, LAYOUT_ITEMDISCUSSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img, LAYOUT_ITEMIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_learn, LAYOUT_ITEMLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_rating, LAYOUT_ITEMMYRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_rating_recommend, LAYOUT_ITEMMYRATINGRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_rating_title, LAYOUT_ITEMMYRATINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_note, LAYOUT_ITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offline_class, LAYOUT_ITEMOFFLINECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_child, LAYOUT_ITEMORDERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_detail, LAYOUT_ITEMORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf, LAYOUT_ITEMPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic, LAYOUT_ITEMPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rating, LAYOUT_ITEMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_rating_title, LAYOUT_ITEMRECOMMENDRATINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample, LAYOUT_ITEMSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample_option, LAYOUT_ITEMSAMPLEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample_title, LAYOUT_ITEMSAMPLETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting, LAYOUT_ITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_hover, LAYOUT_ITEMSETTINGHOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_child_i, LAYOUT_ITEMTITLECHILDI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic, LAYOUT_ITEMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_ii, LAYOUT_ITEMTOPICII);
    // This last put brings the table to 97 entries. A layout left out of this block is treated as
    // foreign: getDataBinder returns null for it, even if a switch case and a binding class exist
    // for it below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mark_layout, LAYOUT_MARKLAYOUT);
  }

  /**
   * Returns the mappers that the data binding library's merged mapper can also consult. Those
   * mappers cover layouts and binding ids outside this class, for which it returns null, 0 or
   * null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. Each call builds a new list holding new mapper
    // instances, so a caller can keep or change the list without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependencies are written fully qualified because their simple name,
    // DataBinderMapperImpl, is the same as this class's own name and could not be imported
    // alongside it. The first is the base adapters mapper from the androidx.databinding library;
    // the second, on the next line, comes from the com.drake.brv package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It converts layoutId to a local constant and, if
   * the layout is not one of this mapper's, falls through to return null. For a known layout it
   * requires a tag and then the exact expected tag string. Example: R.layout.item_pdf maps to 83,
   * which is LAYOUT_ITEMPDF. With the tag "layout/item_pdf_0" the method returns a new
   * ItemPdfBindingImpl. With "layout/item_pic_0" it throws IllegalArgumentException naming
   * item_pdf.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent. That covers resource ids belonging to
    // other mappers and any arbitrary int, including 0 itself.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values of 1 or more are ever stored, so this test separates this mapper's layouts from
    // every other id. Unknown ids skip the tag check entirely and reach the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so views for foreign layouts are never inspected.
      // A null view passed with a known layoutId throws NullPointerException here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error rather than a null return. Returning
        // null would tell the caller that some other mapper should handle a layout that belongs
        // here.
        throw new RuntimeException("view must have a tag");
      }
      // All 97 table values have a case, and each case either returns or throws, so no case falls
      // through and none breaks out of the switch. Control reaches the final return null only when
      // localizedLayoutId is 0.
      switch(localizedLayoutId) {
        // Reached for R.layout.act_bind_email, which the table maps to 1. This is the first of 97
        // cases that all follow the same check-then-construct-or-throw shape.
        case  LAYOUT_ACTBINDEMAIL: {
          // The string literal sits on the left of equals, so a tag of any type is compared
          // without a cast. A non-String tag, such as an Integer, just fails the comparison and
          // leads to the throw below. The match must be exact, with no prefix or case folding.
          if ("layout/act_bind_email_0".equals(tag)) {
            // The component argument is handed to the constructor unchanged, together with the
            // same root view whose tag was just checked.
            return new ActBindEmailBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, so a wrong tag of any type shows up in the exception text. Because of
          // the throw, this case needs no break.
          throw new IllegalArgumentException("The tag for act_bind_email is invalid. Received: " + tag);
        }
        // Keeps the detial spelling of the layout name. The tag must read
        // "layout/act_course_note_detial_0" exactly, not a corrected spelling.
        case  LAYOUT_ACTCOURSENOTEDETIAL: {
          if ("layout/act_course_note_detial_0".equals(tag)) {
            return new ActCourseNoteDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_course_note_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTNOTEDETIAL: {
          if ("layout/act_note_detial_0".equals(tag)) {
            return new ActNoteDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_note_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOURSEDISCUSS: {
          if ("layout/activity_add_course_discuss_0".equals(tag)) {
            return new ActivityAddCourseDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_course_discuss is invalid. Received: " + tag);
        }
        // The equality test keeps similar names apart. A view tagged
        // "layout/activity_answer_description_0" that is passed with R.layout.activity_answer
        // (constant 6) throws, because equals needs the whole string and not just a matching
        // prefix.
        case  LAYOUT_ACTIVITYANSWER: {
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERDESCRIPTION: {
          if ("layout/activity_answer_description_0".equals(tag)) {
            return new ActivityAnswerDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERLOGIC: {
          if ("layout/activity_answer_logic_0".equals(tag)) {
            return new ActivityAnswerLogicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_logic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERRESULT: {
          if ("layout/activity_answer_result_0".equals(tag)) {
            return new ActivityAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDWECHAT: {
          if ("layout/activity_bind_wechat_0".equals(tag)) {
            return new ActivityBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSREPORT: {
          if ("layout/activity_class_report_0".equals(tag)) {
            return new ActivityClassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEWARECATALOG: {
          if ("layout/activity_courseware_catalog_0".equals(tag)) {
            return new ActivityCoursewareCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_courseware_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTMANAGER: {
          if ("layout/activity_document_manager_0".equals(tag)) {
            return new ActivityDocumentManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADMANAGER: {
          if ("layout/activity_download_manager_0".equals(tag)) {
            return new ActivityDownloadManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARNDOC: {
          if ("layout/activity_learn_doc_0".equals(tag)) {
            return new ActivityLearnDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINK: {
          if ("layout/activity_link_0".equals(tag)) {
            return new ActivityLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERDETAIL: {
          if ("layout/activity_my_order_detail_0".equals(tag)) {
            return new ActivityMyOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYRATING: {
          if ("layout/activity_my_rating_0".equals(tag)) {
            return new ActivityMyRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWUSERBINDWECHAT: {
          if ("layout/activity_new_user_bind_wechat_0".equals(tag)) {
            return new ActivityNewUserBindWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_bind_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONNAIREINFO: {
          if ("layout/activity_questionnaire_info_0".equals(tag)) {
            return new ActivityQuestionnaireInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRATINGCENTER: {
          if ("layout/activity_rating_center_0".equals(tag)) {
            return new ActivityRatingCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rating_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEPWD: {
          if ("layout/activity_update_pwd_0".equals(tag)) {
            return new ActivityUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
        }
        // Example trace: R.layout.activity_web_view maps to 33. A root tagged
        // "layout/activity_web_view_0" yields an ActivityWebViewBindingImpl, and any other
        // non-null tag throws with "activity_web_view" in the message.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Constant 34 is the first case for a layout that is not an activity_ one. Its tag
        // "layout/bbs_mark_layout_0" differs from mark_layout's tag only by the prefix, and exact
        // matching keeps the two apart.
        case  LAYOUT_BBSMARKLAYOUT: {
          if ("layout/bbs_mark_layout_0".equals(tag)) {
            return new BbsMarkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbs_mark_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDISCUSS: {
          if ("layout/dialog_add_discuss_0".equals(tag)) {
            return new DialogAddDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEPAY: {
          if ("layout/dialog_live_pay_0".equals(tag)) {
            return new DialogLivePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEINTRODUCE: {
          if ("layout/fragment_course_introduce_0".equals(tag)) {
            return new FragmentCourseIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARNMAIN: {
          if ("layout/fragment_learn_main_0".equals(tag)) {
            return new FragmentLearnMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDER: {
          if ("layout/fragment_my_order_0".equals(tag)) {
            return new FragmentMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRATING: {
          if ("layout/fragment_my_rating_0".equals(tag)) {
            return new FragmentMyRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINECLASS: {
          if ("layout/fragment_offline_class_0".equals(tag)) {
            return new FragmentOfflineClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_class is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERANSWER: {
          if ("layout/header_answer_0".equals(tag)) {
            return new HeaderAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCLASSREPORT: {
          if ("layout/header_class_report_0".equals(tag)) {
            return new HeaderClassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_class_report is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCOURSE: {
          if ("layout/header_course_0".equals(tag)) {
            return new HeaderCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_course is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADEROFFLINECLASS: {
          if ("layout/header_offline_class_0".equals(tag)) {
            return new HeaderOfflineClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_offline_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWEROPTION: {
          if ("layout/item_answer_option_0".equals(tag)) {
            return new ItemAnswerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERRESULT: {
          if ("layout/item_answer_result_0".equals(tag)) {
            return new ItemAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERRESULTCHILD: {
          if ("layout/item_answer_result_child_0".equals(tag)) {
            return new ItemAnswerResultChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_result_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERTITLE: {
          if ("layout/item_answer_title_0".equals(tag)) {
            return new ItemAnswerTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERTITLEI: {
          if ("layout/item_answer_title_i_0".equals(tag)) {
            return new ItemAnswerTitleIBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_title_i is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERTITLEII: {
          if ("layout/item_answer_title_ii_0".equals(tag)) {
            return new ItemAnswerTitleIiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_title_ii is invalid. Received: " + tag);
        }
        // Class names capitalise each underscore-separated part of the layout name.
        // item_answer_title_ii_child_ii therefore becomes ItemAnswerTitleIiChildIiBindingImpl,
        // with each "ii" written as "Ii".
        case  LAYOUT_ITEMANSWERTITLEIICHILDII: {
          if ("layout/item_answer_title_ii_child_ii_0".equals(tag)) {
            return new ItemAnswerTitleIiChildIiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_title_ii_child_ii is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERTITLEIII: {
          if ("layout/item_answer_title_iii_0".equals(tag)) {
            return new ItemAnswerTitleIiiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_title_iii is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTER: {
          if ("layout/item_chapter_0".equals(tag)) {
            return new ItemChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSE: {
          if ("layout/item_choose_0".equals(tag)) {
            return new ItemChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSETEACHER: {
          if ("layout/item_choose_teacher_0".equals(tag)) {
            return new ItemChooseTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSREPORT: {
          if ("layout/item_class_report_0".equals(tag)) {
            return new ItemClassReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTPIC: {
          if ("layout/item_comment_pic_0".equals(tag)) {
            return new ItemCommentPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMON: {
          if ("layout/item_common_0".equals(tag)) {
            return new ItemCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSENOTE: {
          if ("layout/item_course_note_0".equals(tag)) {
            return new ItemCourseNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEWARE: {
          if ("layout/item_courseware_0".equals(tag)) {
            return new ItemCoursewareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_courseware is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATA: {
          if ("layout/item_data_0".equals(tag)) {
            return new ItemDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIGITALCOURSEWARE: {
          if ("layout/item_digital_courseware_0".equals(tag)) {
            return new ItemDigitalCoursewareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_digital_courseware is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYCHILD: {
          if ("layout/item_directory_child_0".equals(tag)) {
            return new ItemDirectoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYCHILDII: {
          if ("layout/item_directory_child_ii_0".equals(tag)) {
            return new ItemDirectoryChildIiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_child_ii is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYHEAD: {
          if ("layout/item_directory_head_0".equals(tag)) {
            return new ItemDirectoryHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYPARENT: {
          if ("layout/item_directory_parent_0".equals(tag)) {
            return new ItemDirectoryParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIRECTORYPARENTII: {
          if ("layout/item_directory_parent_ii_0".equals(tag)) {
            return new ItemDirectoryParentIiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_directory_parent_ii is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCUSS: {
          if ("layout/item_discuss_0".equals(tag)) {
            return new ItemDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discuss is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCUSSCOMMENT: {
          if ("layout/item_discuss_comment_0".equals(tag)) {
            return new ItemDiscussCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discuss_comment is invalid. Received: " + tag);
        }
        // item_img (72), item_pic (84) and item_comment_pic (59) are three distinct layouts with
        // three distinct binding classes. A root carrying one of these tags, passed with another
        // of these layout ids, throws instead of being bound as a look-alike.
        case  LAYOUT_ITEMIMG: {
          if ("layout/item_img_0".equals(tag)) {
            return new ItemImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEARN: {
          if ("layout/item_learn_0".equals(tag)) {
            return new ItemLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRATING: {
          if ("layout/item_my_rating_0".equals(tag)) {
            return new ItemMyRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRATINGRECOMMEND: {
          if ("layout/item_my_rating_recommend_0".equals(tag)) {
            return new ItemMyRatingRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_rating_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRATINGTITLE: {
          if ("layout/item_my_rating_title_0".equals(tag)) {
            return new ItemMyRatingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_rating_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTE: {
          if ("layout/item_note_0".equals(tag)) {
            return new ItemNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFLINECLASS: {
          if ("layout/item_offline_class_0".equals(tag)) {
            return new ItemOfflineClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offline_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCHILD: {
          if ("layout/item_order_child_0".equals(tag)) {
            return new ItemOrderChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERDETAIL: {
          if ("layout/item_order_detail_0".equals(tag)) {
            return new ItemOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDF: {
          if ("layout/item_pdf_0".equals(tag)) {
            return new ItemPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPIC: {
          if ("layout/item_pic_0".equals(tag)) {
            return new ItemPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATING: {
          if ("layout/item_rating_0".equals(tag)) {
            return new ItemRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDRATINGTITLE: {
          if ("layout/item_recommend_rating_title_0".equals(tag)) {
            return new ItemRecommendRatingTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_rating_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLE: {
          if ("layout/item_sample_0".equals(tag)) {
            return new ItemSampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLEOPTION: {
          if ("layout/item_sample_option_0".equals(tag)) {
            return new ItemSampleOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLETITLE: {
          if ("layout/item_sample_title_0".equals(tag)) {
            return new ItemSampleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sample_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTION: {
          if ("layout/item_section_0".equals(tag)) {
            return new ItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
        }
        // item_setting (91) and item_setting_hover (92) produce different binding classes. Passing
        // R.layout.item_setting with a root tagged "layout/item_setting_hover_0" throws here
        // rather than building an ItemSettingBindingImpl.
        case  LAYOUT_ITEMSETTING: {
          if ("layout/item_setting_0".equals(tag)) {
            return new ItemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGHOVER: {
          if ("layout/item_setting_hover_0".equals(tag)) {
            return new ItemSettingHoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_hover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLECHILDI: {
          if ("layout/item_title_child_i_0".equals(tag)) {
            return new ItemTitleChildIBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_child_i is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        // Reached for R.layout.item_topic_ii, constant 96. Its class is ItemTopicIiBindingImpl,
        // while plain item_topic at 95 uses ItemTopicBindingImpl.
        case  LAYOUT_ITEMTOPICII: {
          if ("layout/item_topic_ii_0".equals(tag)) {
            return new ItemTopicIiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_ii is invalid. Received: " + tag);
        }
        // Last case, for constant 97. Together with the 96 cases before it, this covers every
        // value stored in INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_MARKLAYOUT: {
          if ("layout/mark_layout_0".equals(tag)) {
            return new MarkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mark_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table. A null result here means "not mine", not
    // failure, so the merged mapper can try the dependencies listed by collectDependencies.
    return null;
  }

  /**
   * Builds a binding from several root views. Here it never returns a binding: it returns null or
   * throws. A null or empty array returns null. For a known layoutId it throws if the first view
   * has no tag, and otherwise returns null, as it does for unknown ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is checked before any lookup or indexing, so views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same rule as the single-view method: 0 means the layout is not
    // one of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is read; later elements are never examined. A null first element
      // makes getTag throw NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag is rejected, as in the single-view method,
        // rather than passed on as null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout is known.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the tag check in getDataBinder. For
   * example, "layout/item_pdf_0" returns R.layout.item_pdf, which getDataBinder then accepts
   * together with that same tag. Unknown tags and null give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers only need to test for 0.
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup.sKeys here first initializes that nested class and fills its
    // map. The key must match exactly, including the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary returns 0 instead of unboxing a null Integer, which would throw
    // NullPointerException for any tag that is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name. Ids 0 to 31 return a name; any other value,
   * including a negative one, returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Accessing InnerBrLookup.sKeys initializes that nested class, so its table is built on the
    // first call and not when the outer class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested static class initializes only when its field is first accessed, so these 32 entries
   * are created only if convertBrIdToString is called.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 32 equals the number of entries, ids 0 through 31, so the array does not need to
     * grow while the static block fills it.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is "_all", the data binding library's reserved id. The names from 1 to 31 follow in
      // alphabetical order. A new variable added in that order shifts every later id by one, so
      // every id must change with it.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountModel");
      sKeys.put(2, "answerResult");
      sKeys.put(3, "chapter");
      sKeys.put(4, "checked");
      sKeys.put(5, "containStudyList");
      sKeys.put(6, "content");
      sKeys.put(7, "courseName");
      sKeys.put(8, "dataModel");
      sKeys.put(9, "docModel");
      sKeys.put(10, "head");
      sKeys.put(11, "hover");
      sKeys.put(12, "img");
      sKeys.put(13, "introduce");
      sKeys.put(14, "isSetPwd");
      sKeys.put(15, "kcpCenter");
      sKeys.put(16, "kcpInfo");
      sKeys.put(17, "label");
      sKeys.put(18, "leanrModel");
      sKeys.put(19, "m");
      sKeys.put(20, "model");
      sKeys.put(21, "msgModel");
      sKeys.put(22, "num");
      sKeys.put(23, "option");
      sKeys.put(24, "order");
      sKeys.put(25, "orderInfo");
      sKeys.put(26, "questionModel");
      sKeys.put(27, "setting");
      sKeys.put(28, "teacher");
      sKeys.put(29, "testDescription");
      sKeys.put(30, "title");
      // This is the highest id. Any id of 32 or above has no entry and resolves to null.
      sKeys.put(31, "type");
    }
  }

  /**
   * The reverse table used by getLayoutId. Keys are tag strings of the form "layout/<layout
   * name>_0" and values are R.layout ids. Each key repeats the literal that getDataBinder compares
   * against, so the two must be edited together.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized to the 97 layouts, one entry per key. Keys are unique strings, so no later put
     * replaces an earlier one.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // R is referenced by its full package name, although it is the same class the outer code
      // uses as plain R.layout. The value stored is the resource id that INTERNAL_LAYOUT_ID_LOOKUP
      // maps to constant 1.
      sKeys.put("layout/act_bind_email_0", com.prinelio.learning.R.layout.act_bind_email);
      sKeys.put("layout/act_course_note_detial_0", com.prinelio.learning.R.layout.act_course_note_detial);
      sKeys.put("layout/act_note_detial_0", com.prinelio.learning.R.layout.act_note_detial);
      sKeys.put("layout/activity_account_security_0", com.prinelio.learning.R.layout.activity_account_security);
      sKeys.put("layout/activity_add_course_discuss_0", com.prinelio.learning.R.layout.activity_add_course_discuss);
      sKeys.put("layout/activity_answer_0", com.prinelio.learning.R.layout.activity_answer);
      sKeys.put("layout/activity_answer_description_0", com.prinelio.learning.R.layout.activity_answer_description);
      sKeys.put("layout/activity_answer_logic_0", com.prinelio.learning.R.layout.activity_answer_logic);
      sKeys.put("layout/activity_answer_result_0", com.prinelio.learning.R.layout.activity_answer_result);
      sKeys.put("layout/activity_bind_phone_0", com.prinelio.learning.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bind_wechat_0", com.prinelio.learning.R.layout.activity_bind_wechat);
      sKeys.put("layout/activity_class_report_0", com.prinelio.learning.R.layout.activity_class_report);
      sKeys.put("layout/activity_courseware_catalog_0", com.prinelio.learning.R.layout.activity_courseware_catalog);
      sKeys.put("layout/activity_document_manager_0", com.prinelio.learning.R.layout.activity_document_manager);
      sKeys.put("layout/activity_download_manager_0", com.prinelio.learning.R.layout.activity_download_manager);
      sKeys.put("layout/activity_edit_user_info_0", com.prinelio.learning.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_forgot_password_0", com.prinelio.learning.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_learn_doc_0", com.prinelio.learning.R.layout.activity_learn_doc);
      sKeys.put("layout/activity_link_0", com.prinelio.learning.R.layout.activity_link);
      sKeys.put("layout/activity_login_0", com.prinelio.learning.R.layout.activity_login);
      sKeys.put("layout/activity_message_center_0", com.prinelio.learning.R.layout.activity_message_center);
      sKeys.put("layout/activity_message_detail_0", com.prinelio.learning.R.layout.activity_message_detail);
      sKeys.put("layout/activity_my_order_0", com.prinelio.learning.R.layout.activity_my_order);
      sKeys.put("layout/activity_my_order_detail_0", com.prinelio.learning.R.layout.activity_my_order_detail);
      sKeys.put("layout/activity_my_rating_0", com.prinelio.learning.R.layout.activity_my_rating);
      sKeys.put("layout/activity_new_user_bind_wechat_0", com.prinelio.learning.R.layout.activity_new_user_bind_wechat);
      sKeys.put("layout/activity_pay_success_0", com.prinelio.learning.R.layout.activity_pay_success);
      sKeys.put("layout/activity_questionnaire_info_0", com.prinelio.learning.R.layout.activity_questionnaire_info);
      sKeys.put("layout/activity_rating_center_0", com.prinelio.learning.R.layout.activity_rating_center);
      sKeys.put("layout/activity_register_0", com.prinelio.learning.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.prinelio.learning.R.layout.activity_setting);
      sKeys.put("layout/activity_update_pwd_0", com.prinelio.learning.R.layout.activity_update_pwd);
      sKeys.put("layout/activity_web_view_0", com.prinelio.learning.R.layout.activity_web_view);
      // The key "layout/bbs_mark_layout_0" and the key "layout/mark_layout_0" are distinct HashMap
      // keys, because the map compares whole strings and not the trailing part.
      sKeys.put("layout/bbs_mark_layout_0", com.prinelio.learning.R.layout.bbs_mark_layout);
      sKeys.put("layout/dialog_add_discuss_0", com.prinelio.learning.R.layout.dialog_add_discuss);
      sKeys.put("layout/dialog_live_pay_0", com.prinelio.learning.R.layout.dialog_live_pay);
      sKeys.put("layout/fragment_course_introduce_0", com.prinelio.learning.R.layout.fragment_course_introduce);
      sKeys.put("layout/fragment_learn_main_0", com.prinelio.learning.R.layout.fragment_learn_main);
      sKeys.put("layout/fragment_message_0", com.prinelio.learning.R.layout.fragment_message);
      sKeys.put("layout/fragment_my_order_0", com.prinelio.learning.R.layout.fragment_my_order);
      sKeys.put("layout/fragment_my_rating_0", com.prinelio.learning.R.layout.fragment_my_rating);
      sKeys.put("layout/fragment_offline_class_0", com.prinelio.learning.R.layout.fragment_offline_class);
      sKeys.put("layout/header_answer_0", com.prinelio.learning.R.layout.header_answer);
      sKeys.put("layout/header_class_report_0", com.prinelio.learning.R.layout.header_class_report);
      sKeys.put("layout/header_course_0", com.prinelio.learning.R.layout.header_course);
      sKeys.put("layout/header_offline_class_0", com.prinelio.learning.R.layout.header_offline_class);
      sKeys.put("layout/item_answer_option_0", com.prinelio.learning.R.layout.item_answer_option);
      sKeys.put("layout/item_answer_result_0", com.prinelio.learning.R.layout.item_answer_result);
      sKeys.put("layout/item_answer_result_child_0", com.prinelio.learning.R.layout.item_answer_result_child);
      sKeys.put("layout/item_answer_title_0", com.prinelio.learning.R.layout.item_answer_title);
      sKeys.put("layout/item_answer_title_i_0", com.prinelio.learning.R.layout.item_answer_title_i);
      sKeys.put("layout/item_answer_title_ii_0", com.prinelio.learning.R.layout.item_answer_title_ii);
      // This key keeps the _ii_child_ii part of the layout name. getLayoutId with
      // "layout/item_answer_title_ii_0" returns the id for item_answer_title_ii, not this child
      // layout.
      sKeys.put("layout/item_answer_title_ii_child_ii_0", com.prinelio.learning.R.layout.item_answer_title_ii_child_ii);
      sKeys.put("layout/item_answer_title_iii_0", com.prinelio.learning.R.layout.item_answer_title_iii);
      sKeys.put("layout/item_chapter_0", com.prinelio.learning.R.layout.item_chapter);
      sKeys.put("layout/item_choose_0", com.prinelio.learning.R.layout.item_choose);
      sKeys.put("layout/item_choose_teacher_0", com.prinelio.learning.R.layout.item_choose_teacher);
      sKeys.put("layout/item_class_report_0", com.prinelio.learning.R.layout.item_class_report);
      sKeys.put("layout/item_comment_pic_0", com.prinelio.learning.R.layout.item_comment_pic);
      sKeys.put("layout/item_common_0", com.prinelio.learning.R.layout.item_common);
      sKeys.put("layout/item_course_note_0", com.prinelio.learning.R.layout.item_course_note);
      sKeys.put("layout/item_courseware_0", com.prinelio.learning.R.layout.item_courseware);
      sKeys.put("layout/item_data_0", com.prinelio.learning.R.layout.item_data);
      sKeys.put("layout/item_digital_courseware_0", com.prinelio.learning.R.layout.item_digital_courseware);
      sKeys.put("layout/item_directory_child_0", com.prinelio.learning.R.layout.item_directory_child);
      sKeys.put("layout/item_directory_child_ii_0", com.prinelio.learning.R.layout.item_directory_child_ii);
      sKeys.put("layout/item_directory_head_0", com.prinelio.learning.R.layout.item_directory_head);
      sKeys.put("layout/item_directory_parent_0", com.prinelio.learning.R.layout.item_directory_parent);
      sKeys.put("layout/item_directory_parent_ii_0", com.prinelio.learning.R.layout.item_directory_parent_ii);
      sKeys.put("layout/item_discuss_0", com.prinelio.learning.R.layout.item_discuss);
      sKeys.put("layout/item_discuss_comment_0", com.prinelio.learning.R.layout.item_discuss_comment);
      sKeys.put("layout/item_img_0", com.prinelio.learning.R.layout.item_img);
      sKeys.put("layout/item_learn_0", com.prinelio.learning.R.layout.item_learn);
      sKeys.put("layout/item_message_0", com.prinelio.learning.R.layout.item_message);
      sKeys.put("layout/item_my_rating_0", com.prinelio.learning.R.layout.item_my_rating);
      sKeys.put("layout/item_my_rating_recommend_0", com.prinelio.learning.R.layout.item_my_rating_recommend);
      sKeys.put("layout/item_my_rating_title_0", com.prinelio.learning.R.layout.item_my_rating_title);
      sKeys.put("layout/item_note_0", com.prinelio.learning.R.layout.item_note);
      sKeys.put("layout/item_offline_class_0", com.prinelio.learning.R.layout.item_offline_class);
      sKeys.put("layout/item_order_0", com.prinelio.learning.R.layout.item_order);
      sKeys.put("layout/item_order_child_0", com.prinelio.learning.R.layout.item_order_child);
      sKeys.put("layout/item_order_detail_0", com.prinelio.learning.R.layout.item_order_detail);
      sKeys.put("layout/item_pdf_0", com.prinelio.learning.R.layout.item_pdf);
      sKeys.put("layout/item_pic_0", com.prinelio.learning.R.layout.item_pic);
      sKeys.put("layout/item_rating_0", com.prinelio.learning.R.layout.item_rating);
      sKeys.put("layout/item_recommend_rating_title_0", com.prinelio.learning.R.layout.item_recommend_rating_title);
      sKeys.put("layout/item_sample_0", com.prinelio.learning.R.layout.item_sample);
      sKeys.put("layout/item_sample_option_0", com.prinelio.learning.R.layout.item_sample_option);
      sKeys.put("layout/item_sample_title_0", com.prinelio.learning.R.layout.item_sample_title);
      sKeys.put("layout/item_section_0", com.prinelio.learning.R.layout.item_section);
      sKeys.put("layout/item_setting_0", com.prinelio.learning.R.layout.item_setting);
      sKeys.put("layout/item_setting_hover_0", com.prinelio.learning.R.layout.item_setting_hover);
      sKeys.put("layout/item_text_0", com.prinelio.learning.R.layout.item_text);
      sKeys.put("layout/item_title_child_i_0", com.prinelio.learning.R.layout.item_title_child_i);
      sKeys.put("layout/item_topic_0", com.prinelio.learning.R.layout.item_topic);
      sKeys.put("layout/item_topic_ii_0", com.prinelio.learning.R.layout.item_topic_ii);
      // Last of the 97 entries, matching LAYOUT_MARKLAYOUT in the outer table.
      // getLayoutId("layout/mark_layout_0") returns R.layout.mark_layout, which getDataBinder then
      // maps to 97.
      sKeys.put("layout/mark_layout_0", com.prinelio.learning.R.layout.mark_layout);
    }
  }
}
