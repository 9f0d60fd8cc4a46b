/*
 * Holds one shared set of RxJava PublishSubjects through which parts of the app pass events to
 * each other. A sender calls one of the send or notify methods, or calls onNext on a subject
 * directly, and every current subscriber of that subject receives the value. A PublishSubject
 * replays nothing, so an observer must subscribe before the event is sent in order to receive it.
 * Most Boolean subjects only ever carry true, serving as a bare signal.
 */
package cylanor.chase.employee.utils

import io.reactivex.subjects.PublishSubject
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.NewUpdateModel
import cylanor.chase.employee.models.noticeboard.Notice_list

/**
 * The private constructor leaves the companion's instance as the only EventBus, so every caller
 * shares the same subjects.
 */
class EventBus private constructor() {
    val observable: PublishSubject<Notice_list> = PublishSubject.create()
    internal val checkInObservable = PublishSubject.create<Boolean>()
    val noticeDeleteObservable = PublishSubject.create<Boolean>()
    val taskStatusUpdateObservable = PublishSubject.create<Boolean>()
    /**
     * Declared var, so replacing this subject cuts off observers still subscribed to the old one.
     * This and the other var subjects have no send method here and are fed by calling onNext on
     * them.
     */
    var checkUpdateObserver: PublishSubject<NewUpdateModel> =
        PublishSubject.create()
    var allowanceDeleteObserver: PublishSubject<Boolean> = PublishSubject.create()
    var leaveDeleteObserver: PublishSubject<Boolean> = PublishSubject.create()
    var routeDeleteObserver: PublishSubject<Boolean> = PublishSubject.create()
    var addWorkingLocationObserver: PublishSubject<Boolean> = PublishSubject.create()
    var kmsAddObserver: PublishSubject<String> = PublishSubject.create()
    var hasAmountObserver: PublishSubject<Boolean> = PublishSubject.create()
    var allowanceChargesObserver: PublishSubject<Boolean> = PublishSubject.create()
    val messageReceiveObserver: PublishSubject<String> = PublishSubject.create()
    val messageReceiveObserver1: PublishSubject<AppointmentList> =
        PublishSubject.create()
    val searchProductObserver: PublishSubject<String> = PublishSubject.create()
    val observeEmployeesCount: PublishSubject<Int> = PublishSubject.create()
    val notifyToBlinkAfterNotification: PublishSubject<Boolean> =
        PublishSubject.create()
    val newNotificationObserver: PublishSubject<Boolean> =
        PublishSubject.create()
    val notifyDashboardToStopBlinking: PublishSubject<Boolean> =
        PublishSubject.create()
    val notifyToBlinkAfterChatNotification: PublishSubject<Boolean> =
        PublishSubject.create()
    val notifyDashboardToStopBlinkingAfterChatting: PublishSubject<Boolean> =
        PublishSubject.create()
    val notifyAmountToActivityForGrandTotal: PublishSubject<Boolean> =
        PublishSubject.create()
    val notifyPositionToActivityForGrandTotal: PublishSubject<Int> =
        PublishSubject.create()

    /**
     * A null count is dropped rather than sent, since an RxJava subject rejects null values. For
     * example, sendEmployeeCount(3) emits 3 and sendEmployeeCount(null) emits nothing.
     */
    fun sendEmployeeCount(addedEmployees: Int?) {
        if (addedEmployees != null) {
            observeEmployeesCount.onNext(addedEmployees)
        }
    }

    fun sendAmount() {
        notifyAmountToActivityForGrandTotal.onNext(true)
    }

    fun sendPosition(position: Int) {
        notifyPositionToActivityForGrandTotal.onNext(position)
    }

    fun sendCheckInStatus() {
        checkInObservable.onNext(true)
    }

    fun notifyToBlinkAfterNotification() {
        notifyToBlinkAfterNotification.onNext(true)
    }

    fun notifyDashboardToStopBlinking() {
        notifyDashboardToStopBlinking.onNext(true)
    }

    fun notifyToBlinkAfterChatNotification() {
        notifyToBlinkAfterChatNotification.onNext(true)
    }

    fun notifyDashboardToStopBlinkingAfterChatting() {
        notifyDashboardToStopBlinkingAfterChatting.onNext(true)
    }

    fun sendNoticeData(model: Notice_list) {
        observable.onNext(model)
    }

    fun setNoticeDelete() {
        noticeDeleteObservable.onNext(true)
    }

    fun setTaskStatusUpdateObservable() {
        taskStatusUpdateObservable.onNext(true)
    }

    companion object {
        val instance = EventBus()
        /**
         * The instance property already gets a JVM getter named getInstance, so this function is
         * renamed to instanceFun on the JVM to avoid a clashing signature. Kotlin callers still
         * write getInstance().
         */
        @JvmName("instanceFun")
        fun getInstance(): EventBus = instance


    }


}
