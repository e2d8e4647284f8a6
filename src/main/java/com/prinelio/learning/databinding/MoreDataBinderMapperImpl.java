/*
 * Maps a set of layout ids to their concrete ViewDataBinding classes for the data-binding library.
 * LAYOUTS keys each root tag string to its layout id. getDataBinder first filters by layout id,
 * then checks that the view's tag names that same layout, and finally switches on the tag to
 * construct the binding. getLayoutId does the reverse lookup from tag to id, while the multi-view
 * and variable-name queries return null.
 */
package com.prinelio.learning.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelio.learning.R;

import java.util.HashMap;

/**
 * Resolves the tagged layouts whose BindingImpl classes com.prinelio.learning.DataBinderMapperImpl
 * does not list (the teacher screens and a few items); androidx.databinding.DataBinderMapperImpl
 * asks it after that mapper. A layout binds when its root carries the tag "layout/<name>_0".
 */
public class MoreDataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static block and only read afterwards. Each key has a matching case in the
   * switch in getDataBinder, so a layout added here needs a case there as well.
   */
  private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

  static {
    // For example the key layout/item_count_0 maps to R.layout.item_count. It is distinct from
    // layout/item_count2_0, so similar names map to separate entries.
    LAYOUTS.put("layout/act_find_pwd_0", R.layout.act_find_pwd);
    LAYOUTS.put("layout/activity_class_management2_0", R.layout.activity_class_management2);
    LAYOUTS.put("layout/activity_class_management_0", R.layout.activity_class_management);
    LAYOUTS.put("layout/activity_homework_0", R.layout.activity_homework);
    LAYOUTS.put("layout/activity_note_detail_0", R.layout.activity_note_detail);
    LAYOUTS.put("layout/header_class_report_tc_0", R.layout.header_class_report_tc);
    LAYOUTS.put("layout/header_offline_class_tc_0", R.layout.header_offline_class_tc);
    LAYOUTS.put("layout/item_catalog_chapter2_0", R.layout.item_catalog_chapter2);
    LAYOUTS.put("layout/item_catalog_chapter_0", R.layout.item_catalog_chapter);
    LAYOUTS.put("layout/item_catalog_section2_0", R.layout.item_catalog_section2);
    LAYOUTS.put("layout/item_catalog_section_0", R.layout.item_catalog_section);
    LAYOUTS.put("layout/item_catalog_subsegment2_0", R.layout.item_catalog_subsegment2);
    LAYOUTS.put("layout/item_catalog_subsegment_0", R.layout.item_catalog_subsegment);
    LAYOUTS.put("layout/item_class_report_tc_0", R.layout.item_class_report_tc);
    LAYOUTS.put("layout/item_count2_0", R.layout.item_count2);
    LAYOUTS.put("layout/item_count_0", R.layout.item_count);
    LAYOUTS.put("layout/item_introduce_0", R.layout.item_introduce);
    LAYOUTS.put("layout/item_live_course_0", R.layout.item_live_course);
    LAYOUTS.put("layout/item_live_plan_header_0", R.layout.item_live_plan_header);
    LAYOUTS.put("layout/item_mixed_course_0", R.layout.item_mixed_course);
    LAYOUTS.put("layout/item_mixed_grade_0", R.layout.item_mixed_grade);
    LAYOUTS.put("layout/item_note_tc_0", R.layout.item_note_tc);
    LAYOUTS.put("layout/item_offline_class_tc_0", R.layout.item_offline_class_tc);
    LAYOUTS.put("layout/item_offline_course_0", R.layout.item_offline_course);
    LAYOUTS.put("layout/item_offline_grade_0", R.layout.item_offline_grade);
    LAYOUTS.put("layout/item_personal_statis1_0", R.layout.item_personal_statis1);
    LAYOUTS.put("layout/item_personal_statis2_0", R.layout.item_personal_statis2);
    LAYOUTS.put("layout/item_personal_statis3_0", R.layout.item_personal_statis3);
    LAYOUTS.put("layout/item_question_preview_doc_0", R.layout.item_question_preview_doc);
    LAYOUTS.put("layout/item_self_header_0", R.layout.item_self_header);
    LAYOUTS.put("layout/item_self_option_0", R.layout.item_self_option);
    LAYOUTS.put("layout/item_self_test_0", R.layout.item_self_test);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // containsValue scans every value. Returning null for an id that is not listed signals that
    // this mapper does not handle the layout, rather than failing.
    if (!LAYOUTS.containsValue(layoutId)) {
      return null;
    }
    Object tag = view.getTag();
    // A tag that is not a String matches no key and gives null, so the String cast in the switch
    // below is only reached with a String.
    Integer tagged = tag == null ? null : LAYOUTS.get(tag);
    // Worked case: layoutId R.layout.item_count with tag layout/item_count2_0 gives tagged equal
    // to R.layout.item_count2, which differs, so it throws. A null or unknown tag throws the same
    // way. The null test runs first, so unboxing tagged never meets null.
    if (tagged == null || tagged != layoutId) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    // At this point the tag is a key of LAYOUTS that belongs to layoutId, so a case matches;
    // default is reached only if a key lacks a case.
    switch ((String) tag) {
      // Each case passes the component and the tagged view to the binding class for that layout.
      case "layout/act_find_pwd_0": return new ActFindPwdBindingImpl(component, view);
      case "layout/activity_class_management2_0": return new ActivityClassManagement2BindingImpl(component, view);
      case "layout/activity_class_management_0": return new ActivityClassManagementBindingImpl(component, view);
      case "layout/activity_homework_0": return new ActivityHomeworkBindingImpl(component, view);
      case "layout/activity_note_detail_0": return new ActivityNoteDetailBindingImpl(component, view);
      case "layout/header_class_report_tc_0": return new HeaderClassReportTcBindingImpl(component, view);
      case "layout/header_offline_class_tc_0": return new HeaderOfflineClassTcBindingImpl(component, view);
      case "layout/item_catalog_chapter2_0": return new ItemCatalogChapter2BindingImpl(component, view);
      case "layout/item_catalog_chapter_0": return new ItemCatalogChapterBindingImpl(component, view);
      case "layout/item_catalog_section2_0": return new ItemCatalogSection2BindingImpl(component, view);
      case "layout/item_catalog_section_0": return new ItemCatalogSectionBindingImpl(component, view);
      case "layout/item_catalog_subsegment2_0": return new ItemCatalogSubsegment2BindingImpl(component, view);
      case "layout/item_catalog_subsegment_0": return new ItemCatalogSubsegmentBindingImpl(component, view);
      case "layout/item_class_report_tc_0": return new ItemClassReportTcBindingImpl(component, view);
      case "layout/item_count2_0": return new ItemCount2BindingImpl(component, view);
      case "layout/item_count_0": return new ItemCountBindingImpl(component, view);
      case "layout/item_introduce_0": return new ItemIntroduceBindingImpl(component, view);
      case "layout/item_live_course_0": return new ItemLiveCourseBindingImpl(component, view);
      case "layout/item_live_plan_header_0": return new ItemLivePlanHeaderBindingImpl(component, view);
      case "layout/item_mixed_course_0": return new ItemMixedCourseBindingImpl(component, view);
      case "layout/item_mixed_grade_0": return new ItemMixedGradeBindingImpl(component, view);
      case "layout/item_note_tc_0": return new ItemNoteTcBindingImpl(component, view);
      case "layout/item_offline_class_tc_0": return new ItemOfflineClassTcBindingImpl(component, view);
      case "layout/item_offline_course_0": return new ItemOfflineCourseBindingImpl(component, view);
      case "layout/item_offline_grade_0": return new ItemOfflineGradeBindingImpl(component, view);
      case "layout/item_personal_statis1_0": return new ItemPersonalStatis1BindingImpl(component, view);
      case "layout/item_personal_statis2_0": return new ItemPersonalStatis2BindingImpl(component, view);
      case "layout/item_personal_statis3_0": return new ItemPersonalStatis3BindingImpl(component, view);
      case "layout/item_question_preview_doc_0": return new ItemQuestionPreviewDocBindingImpl(component, view);
      case "layout/item_self_header_0": return new ItemSelfHeaderBindingImpl(component, view);
      case "layout/item_self_option_0": return new ItemSelfOptionBindingImpl(component, view);
      case "layout/item_self_test_0": return new ItemSelfTestBindingImpl(component, view);
      default: return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Requests that bind several root views at once get no binding here; null means this mapper
    // does not handle them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, which is never a valid resource id, so callers can test for
    // it.
    Integer id = tag == null ? null : LAYOUTS.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper provides no variable names, so every id gives null.
    return null;
  }
}
