/*
 * Enumerates page identifiers; valueOf maps a string to a constant only on an exact,
 * case-sensitive name match.
 */
package app.bridge

enum class PageRoute {
  course,
  live,
  courseware,
  kcp,
  message,
  order,
  accountSafe,
  classRoom,
  officeCourseInfo,
  navWeb,
  bindPhone,
  login,
  register,
  newUser,
  bindWechat,
  forget,
  bindEmail,
  kcpContinueAnswer,
  kcpSumbitAnswer,
  downloadCenter,
  kcpWithMe,
  offlineCourseData,
  goLearn;
}
