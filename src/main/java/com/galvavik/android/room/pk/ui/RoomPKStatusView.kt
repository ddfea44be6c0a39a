/*
 * Shows a red-versus-blue PK status bar inside a room: the score split, a countdown, the top three
 * senders on each side, and an action button plus a close button while the PK is being prepared or
 * running. bind() stores the activity and room context, registers pkListener on the context and
 * opens the prepare or running state. Room events from then on pass through pkListener into
 * showPreparePK, showStartPK, updateScores, updateSeats and updateTime. destroy() resets the
 * seats, hides the view and unregisters the listener. setCloseButton must be called before bind,
 * because the close button's click handlers are attached in the show methods.
 */
package com.galvavik.android.room.pk.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.room.callback.RoomEventAdapter
import com.base.image.loader.ImageLoader
import com.base.sys.utils.resourceColor
import com.base.sys.utils.resourceString
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikRoomPkStatusViewBinding
import com.galvavik.android.room.msg.repository.model.TeamPkInfo
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import room.model2.RoomSeatResponse
import app.settings.AppCommonSp
import app.ui.NumberFormatter
import unnamed.InitMessage
import unnamed.PartyMultiPk.PTSeatPKStatus
import unnamed.PkMessage
import unnamed.PkResult

/**
 * All views of the bar come from one inflated binding. roomContext and activity are null until
 * bind() runs, so every handler that reads them does nothing before then.
 */
class RoomPKStatusView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {
    /**
     * Used only as the host for the confirm dialog. confirmThen shows nothing while this is null.
     */
    private var activity: FragmentActivity? = null
    private var roomContext: LantaRenContext? = null
    /**
     * The looping pulse on the action button. It is replaced on each startButtonAnimation call and
     * cancelled, but not cleared, by stopAnimation.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * An external view supplied through setCloseButton. Every access is null-safe, so the bar
     * still works without a close button.
     */
    private var closeButton: View? = null
    /**
     * Read once when the view is built. It picks the image variants and bar gravity for the whole
     * life of the view, so a language change needs a new view.
     */
    private val mirrored = AppCommonSp.isArabicLanguage
    /**
     * The layout is inflated with attachToParent true, so it becomes the child of this
     * ConstraintLayout. Mirroring is applied once, in the same step.
     */
    private val binding = GalvavikRoomPkStatusViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
        ImageLoader.loadRes(ivArrow, AppResourceIds.pkStatusArrow)
        // Mirror the layout so the red side follows the reading direction
        if (mirrored) {
            ivSeatBg.scaleX = -1f
            btnHelp.scaleX = -1f
            ivArrow.scaleX = -1f
            viewProgressRed.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            viewProgressBlue.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
    }
    /**
     * Bound to the main looper so the delayed animation start runs on the UI thread. Both
     * stopAnimation and destroy clear every pending message on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val pkTotalTime = 3 * 365
    /**
     * Registered on the room context in bind and removed in destroy. Its callbacks are the only
     * path by which live PK updates reach the view after binding.
     */
    private val pkListener = object : RoomEventAdapter() {
        // Any PK result, team or not, tears the bar down completely instead of showing a result
        // state.
        override fun onPkResult(pkResult: PkResult, isTeam: Boolean) {
            destroy()
        }

        override fun onPkInfo(info: InitMessage) {
            logDebug("onPrepareTeamPK")
            // Only initType 1 opens the prepare state. Any other value is treated like an end and
            // calls destroy.
            if (info.initType == 1) {
                showPreparePK(info.timeConfig)
            } else {
                destroy()
            }
        }

        override fun onSeatInfo(seatInfo: RoomSeatResponse) {
            // If the seat response carries no team PK info, scores and seats stay as they were.
            seatInfo.getPkInfo()?.getTeamPkInfo()?.let {
                updateScores(it.redSenderScore, it.blueSenderScore)
                updateSeats(it)
            }
        }

        override fun onAdminChange(admin: Boolean, uid: Long, seatIndex: Int) {
            // Only the current user's admin change matters while the PK is being prepared
            if (roomContext?.pkStatus == PTSeatPKStatus.SEAT_PK_STATUS_INIT && GalvavikConfigSp.uid == uid) {
                if (admin) {
                    binding.btnAction.visibility = View.VISIBLE
                    closeButton?.visibility = View.VISIBLE
                    binding.tvDes.visibility = View.GONE
                    startButtonAnimation()
                } else {
                    binding.btnAction.visibility = View.GONE
                    closeButton?.visibility = View.GONE
                    binding.tvDes.visibility = View.VISIBLE
                    stopAnimation()
                }
            }
        }

        // The countdown value passes straight to updateTime, which also handles values at or below
        // zero.
        override fun onCountdown(time: Int) {
            updateTime(time)
        }

        override fun onPkStart(startInfo: PkMessage, isTeam: Boolean) {
            logDebug("onStartPk")
            // leftTime is narrowed to Int before it is used as the running countdown.
            showStartPK(startInfo.leftTime.toInt())
        }
    }

    /**
     * Writes the formatted scores to both the progress and holder views of each side, then splits
     * the bar width between them by relative weight.
     */
    private fun updateScores(aScore: Long, bScore: Long) {
        val leftScore = NumberFormatter.format(aScore)
        binding.viewProgressRed.text = leftScore
        binding.viewHolderRed.text = leftScore
        val rightScore = NumberFormatter.format(bScore)
        binding.viewProgressBlue.text = rightScore
        binding.viewHolderBlue.text = rightScore
        // The floor of 2 keeps the division defined when both scores are zero.
        val max = kotlin.math.max(2f, (aScore + bScore).toFloat())
        // The 0.1 floor keeps each side from shrinking to nothing. With 30 and 10, max is 40 and
        // the weights are 0.75 and 0.25. With 0 and 0, max is 2, both weights floor to 0.1 and the
        // bar splits evenly. With 100 and 0, the weights 1.0 and 0.1 give red about 91% of the
        // width.
        val leftWeight = kotlin.math.max(0.1f, aScore / max)
        val rightWeight = kotlin.math.max(0.1f, bScore / max)
        setProgressWeight(binding.viewProgressRed, leftWeight)
        setProgressWeight(binding.viewHolderRed, leftWeight)
        setProgressWeight(binding.viewProgressBlue, rightWeight)
        setProgressWeight(binding.viewHolderBlue, rightWeight)
    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams, or the cast throws. Weights at
     * or below zero are ignored and the old weight stays. Assigning layoutParams back is what
     * makes the new weight take effect in layout.
     */
    private fun setProgressWeight(view: View, score: Float) {
        if (score <= 0) return
        val lp = view.layoutParams as LinearLayout.LayoutParams
        lp.weight = score
        view.layoutParams = lp
    }

    /**
     * The timer row is made visible on every call, including the time-over case.
     */
    private fun updateTime(time: Int) {
        binding.llTime.visibility = View.VISIBLE
        // Negative values show the time-over text in the normal colour instead of a clock.
        if (time < 0) {
            binding.tvTime.setTextColor(resourceColor(StringIds.pkTimeNormalColor))
            binding.tvTime.text = resourceString(ResourceIds3.pkTimeOver)
            return
        }
        // The last ten seconds, zero included, switch to the warning colour. At 0 the text reads
        // 00:00.
        if (time <= 10) {
            binding.tvTime.setTextColor(resourceColor(StringIds.pkTimeWarningColor))
        } else {
            binding.tvTime.setTextColor(resourceColor(StringIds.pkTimeNormalColor))
        }
        // Each part is zero-padded to two digits. For example, 125 gives min 2 and sec 5, shown as
        // "02:05". Minutes are never capped, so 6000 shows "100:00".
        val min = time / 60
        val sec = time % 60
        binding.tvTime.text = java.lang.StringBuilder().apply {
            if (min == 0) {
                append("00")
            } else if (min < 10) {
                append("0$min")
            } else {
                append("$min")
            }
            append(":")
            if (sec == 0) {
                append("00")
            } else if (sec < 10) {
                append("0$sec")
            } else {
                append("$sec")
            }
        }.toString()
    }

    private fun logDebug(msg: String) {
        AppLog.infoWithTag(TAG, msg)
    }

    /**
     * The dialog title depends on the PK status: the prepare status asks about cancelling and any
     * other status asks about ending. The runnable runs only from the dialog listener, after the
     * dialog is dismissed.
     */
    private fun confirmThen(runnable: Runnable) {
        // There is no dialog before bind has stored an activity.
        val fragmentActivity = activity ?: return
        val content = when (roomContext?.pkStatus) {
            PTSeatPKStatus.SEAT_PK_STATUS_INIT -> resourceString(ResourceIds3.pkCancelConfirm)
            else -> resourceString(ResourceIds3.pkEndConfirm)
        }
        AppConfirmDialog.AppConfirmDialogBuilder().apply {
            setTitle(content)
            setConfirmText(resourceString(ResourceIds3.confirm))
            setConfirmTextColor(resourceColor(StringIds.confirmTextColor))
            setCancelText(resourceString(ResourceIds3.cancel))
            setConfirmBgSrc(AppResourceIds.confirmButtonBg)
            setCancelBgSrc(AppResourceIds.cancelButtonBg)
            setListener(object : AppConfirmDialog.AppConfirmDialogListener {
                override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                }

                override fun onCancelClick(dialog: BaseCenterDialogFragment) {
                    dialog.dismissDialog()
                    runnable.run()
                }

            })
        }.build().showDialog(fragmentActivity, "PkStatusView")
    }

    /**
     * Slots are filled in reverse: seat 3 takes sender 0, seat 2 takes sender 1 and seat 1 takes
     * sender 2. A slot with no sender gets the crown and circle image for its rank, a cleared head
     * and clicks turned off. A null list counts as empty, and senders after the third are ignored.
     */
    private fun updateSeats(teamPKInfo: TeamPkInfo) {
        // The size checks run from most to fewest senders, so exactly one branch runs for each
        // side. With two senders, seats 3 and 2 show avatars and seat 1 shows the third-place
        // placeholder.
        if ((teamPKInfo.redTopSenders?.size ?: 0) > 2) {
            val p0 = teamPKInfo.redTopSenders?.get(0)
            // A filled slot only gets its circle and crown made visible. Its crown image stays as
            // the last reset or placeholder set it.
            binding.llRedSeat3.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llRedSeat3.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llRedSeat3.ivRedHead.loadAvatar(p0?.avatar)
            binding.llRedSeat3.ivRedHead.setOnClickFunction {
            }

            val p1 = teamPKInfo.redTopSenders?.get(1)
            binding.llRedSeat2.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llRedSeat2.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llRedSeat2.ivRedHead.loadAvatar(p1?.avatar)
            binding.llRedSeat2.ivRedHead.setOnClickFunction {
            }

            val p2 = teamPKInfo.redTopSenders?.get(2)
            binding.llRedSeat1.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llRedSeat1.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llRedSeat1.ivRedHead.loadAvatar(p2?.avatar)
            binding.llRedSeat1.ivRedHead.setOnClickFunction {
            }
        } else if ((teamPKInfo.redTopSenders?.size ?: 0) > 1) {
            val p0 = teamPKInfo.redTopSenders?.get(0)
            binding.llRedSeat3.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llRedSeat3.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llRedSeat3.ivRedHead.loadAvatar(p0?.avatar)
            binding.llRedSeat3.ivRedHead.setOnClickFunction {
            }

            val p1 = teamPKInfo.redTopSenders?.get(1)
            binding.llRedSeat2.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llRedSeat2.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llRedSeat2.ivRedHead.loadAvatar(p1?.avatar)
            binding.llRedSeat2.ivRedHead.setOnClickFunction {
            }

            // The red side uses the Right crown variants when mirrored and the Left variants
            // otherwise.
            if (mirrored) {
                binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
            } else {
                binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
            }
            binding.llRedSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
            binding.llRedSeat1.ivRedHead.setActualImageResource(0)
            binding.llRedSeat1.ivRedHead.isClickable = false
        } else if ((teamPKInfo.redTopSenders?.size ?: 0) > 0) {
            val p0 = teamPKInfo.redTopSenders?.get(0)
            binding.llRedSeat3.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llRedSeat3.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llRedSeat3.ivRedHead.loadAvatar(p0?.avatar)
            binding.llRedSeat3.ivRedHead.setOnClickFunction {
            }

            if (mirrored) {
                binding.llRedSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondRight)
            } else {
                binding.llRedSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondLeft)
            }
            binding.llRedSeat2.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleSecond)
            binding.llRedSeat2.ivRedHead.setActualImageResource(0)
            binding.llRedSeat2.ivRedHead.isClickable = false

            if (mirrored) {
                binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
            } else {
                binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
            }
            binding.llRedSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
            binding.llRedSeat1.ivRedHead.setActualImageResource(0)
            binding.llRedSeat1.ivRedHead.isClickable = false
        } else {
            if (mirrored) {
                binding.llRedSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstRight)
            } else {
                binding.llRedSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstLeft)
            }
            binding.llRedSeat3.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleFirst)
            binding.llRedSeat3.ivRedHead.setActualImageResource(0)
            binding.llRedSeat3.ivRedHead.isClickable = false

            if (mirrored) {
                binding.llRedSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondRight)
            } else {
                binding.llRedSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondLeft)
            }
            binding.llRedSeat2.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleSecond)
            binding.llRedSeat2.ivRedHead.setActualImageResource(0)
            binding.llRedSeat2.ivRedHead.isClickable = false

            if (mirrored) {
                binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
            } else {
                binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
            }
            binding.llRedSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
            binding.llRedSeat1.ivRedHead.setActualImageResource(0)
            binding.llRedSeat1.ivRedHead.isClickable = false
        }

        // The blue seats use the same included seat layout, so their child ids carry the red
        // names. The blue side takes the opposite crown variant to red in each mirrored state.
        if ((teamPKInfo.blueTopSenders?.size ?: 0) > 2) {
            val p0 = teamPKInfo.blueTopSenders?.get(0)
            binding.llBlueSeat3.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llBlueSeat3.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llBlueSeat3.ivRedHead.loadAvatar(p0?.avatar)
            binding.llBlueSeat3.ivRedHead.setOnClickFunction {
            }

            val p1 = teamPKInfo.blueTopSenders?.get(1)
            binding.llBlueSeat2.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llBlueSeat2.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llBlueSeat2.ivRedHead.loadAvatar(p1?.avatar)
            binding.llBlueSeat2.ivRedHead.setOnClickFunction {
            }

            val p2 = teamPKInfo.blueTopSenders?.get(2)
            binding.llBlueSeat1.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llBlueSeat1.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llBlueSeat1.ivRedHead.loadAvatar(p2?.avatar)
            binding.llBlueSeat1.ivRedHead.setOnClickFunction {
            }
        } else if ((teamPKInfo.blueTopSenders?.size ?: 0) > 1) {
            val p0 = teamPKInfo.blueTopSenders?.get(0)
            binding.llBlueSeat3.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llBlueSeat3.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llBlueSeat3.ivRedHead.loadAvatar(p0?.avatar)
            binding.llBlueSeat3.ivRedHead.setOnClickFunction {
            }

            val p1 = teamPKInfo.blueTopSenders?.get(1)
            binding.llBlueSeat2.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llBlueSeat2.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llBlueSeat2.ivRedHead.loadAvatar(p1?.avatar)
            binding.llBlueSeat2.ivRedHead.setOnClickFunction {
            }

            // Blue uses the Left variants when mirrored, the reverse of the red side.
            if (mirrored) {
                binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
            } else {
                binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
            }
            binding.llBlueSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
            binding.llBlueSeat1.ivRedHead.setActualImageResource(0)
            binding.llBlueSeat1.ivRedHead.isClickable = false
        } else if ((teamPKInfo.blueTopSenders?.size ?: 0) > 0) {
            val p0 = teamPKInfo.blueTopSenders?.get(0)
            binding.llBlueSeat3.ivRedSeatCircle.visibility = View.VISIBLE
            binding.llBlueSeat3.ivRedSeatCrown.visibility = View.VISIBLE
            binding.llBlueSeat3.ivRedHead.loadAvatar(p0?.avatar)
            binding.llBlueSeat3.ivRedHead.setOnClickFunction {
            }

            if (mirrored) {
                binding.llBlueSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondLeft)
            } else {
                binding.llBlueSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondRight)
            }
            binding.llBlueSeat2.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleSecond)
            binding.llBlueSeat2.ivRedHead.setActualImageResource(0)
            binding.llBlueSeat2.ivRedHead.isClickable = false

            if (mirrored) {
                binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
            } else {
                binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
            }
            binding.llBlueSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
            binding.llBlueSeat1.ivRedHead.setActualImageResource(0)
            binding.llBlueSeat1.ivRedHead.isClickable = false
        } else {
            if (mirrored) {
                binding.llBlueSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstLeft)
            } else {
                binding.llBlueSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstRight)
            }
            binding.llBlueSeat3.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleFirst)
            binding.llBlueSeat3.ivRedHead.setActualImageResource(0)
            binding.llBlueSeat3.ivRedHead.isClickable = false

            if (mirrored) {
                binding.llBlueSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondLeft)
            } else {
                binding.llBlueSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondRight)
            }
            binding.llBlueSeat2.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleSecond)
            binding.llBlueSeat2.ivRedHead.setActualImageResource(0)
            binding.llBlueSeat2.ivRedHead.isClickable = false

            if (mirrored) {
                binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
            } else {
                binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
            }
            binding.llBlueSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
            binding.llBlueSeat1.ivRedHead.setActualImageResource(0)
            binding.llBlueSeat1.ivRedHead.isClickable = false
        }
    }

    /**
     * Sets all four bar views to weight 1 for an even split and puts all six slots into their rank
     * placeholders. Score texts and the visibility of circle and crown are left unchanged.
     */
    private fun resetSeats() {
        // Equal weights split the bar evenly until the next score update.
        setProgressWeight(binding.viewProgressRed, 1f)
        setProgressWeight(binding.viewHolderRed, 1f)
        setProgressWeight(binding.viewProgressBlue, 1f)
        setProgressWeight(binding.viewHolderBlue, 1f)
        if (mirrored) {
            binding.llRedSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstRight)
        } else {
            binding.llRedSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstLeft)
        }
        binding.llRedSeat3.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleFirst)
        binding.llRedSeat3.ivRedHead.setActualImageResource(0)
        binding.llRedSeat3.ivRedHead.isClickable = false

        if (mirrored) {
            binding.llRedSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondRight)
        } else {
            binding.llRedSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondLeft)
        }
        binding.llRedSeat2.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleSecond)
        binding.llRedSeat2.ivRedHead.setActualImageResource(0)
        binding.llRedSeat2.ivRedHead.isClickable = false

        if (mirrored) {
            binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
        } else {
            binding.llRedSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
        }
        binding.llRedSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
        binding.llRedSeat1.ivRedHead.setActualImageResource(0)
        binding.llRedSeat1.ivRedHead.isClickable = false

        if (mirrored) {
            binding.llBlueSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstLeft)
        } else {
            binding.llBlueSeat3.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownFirstRight)
        }
        binding.llBlueSeat3.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleFirst)
        binding.llBlueSeat3.ivRedHead.setActualImageResource(0)
        binding.llBlueSeat3.ivRedHead.isClickable = false

        if (mirrored) {
            binding.llBlueSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondLeft)
        } else {
            binding.llBlueSeat2.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownSecondRight)
        }
        binding.llBlueSeat2.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleSecond)
        binding.llBlueSeat2.ivRedHead.setActualImageResource(0)
        binding.llBlueSeat2.ivRedHead.isClickable = false

        if (mirrored) {
            binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdLeft)
        } else {
            binding.llBlueSeat1.ivRedSeatCrown.setImageResource(AppResourceIds.pkSeatCrownThirdRight)
        }
        binding.llBlueSeat1.ivRedSeatCircle.setImageResource(AppResourceIds.pkSeatCircleThird)
        binding.llBlueSeat1.ivRedHead.setActualImageResource(0)
        binding.llBlueSeat1.ivRedHead.isClickable = false
    }

    /**
     * Listeners are removed before cancel because cancelling ends the set, and the restart
     * listener would otherwise start it again at once.
     */
    private fun startButtonAnimation() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
        animatorSet = AnimatorSet()
        // One pulse scales the button to 1.1, down to 0.94, to 1.02 and back to 1 on both axes.
        val oa1 = ObjectAnimator.ofFloat(binding.btnAction, "scaleX", 1f, 1.1f, 0.94f, 1.02f, 1f)
        val oh1 = ObjectAnimator.ofFloat(binding.btnAction, "scaleY", 1f, 1.1f, 0.94f, 1.02f, 1f)
        animatorSet?.apply {
            // With an 800 ms start delay and an 800 ms run, a pulse starts about every 1.6 s.
            duration = 800
            startDelay = 800
            playTogether(oa1, oh1)
            // Restart on end so the pulse keeps looping
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The restart reads the field, not the captured set, so it always restarts
                    // whichever set is current.
                    animatorSet?.start()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        // The first start goes through the handler, so stopAnimation can still drop it during the
        // 200 ms wait.
        handler.postDelayed({
            animatorSet?.start()
        }, 200)
    }

    /**
     * Listeners are removed first so the end callback fired by cancel cannot restart the loop. The
     * set object stays in place until the next startButtonAnimation replaces it.
     */
    private fun stopAnimation() {
        handler.removeCallbacksAndMessages(null)
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
    }

    /**
     * The view becomes visible and the timer is hidden before the context check. With no context,
     * the bar shows without any button wiring.
     */
    private fun showPreparePK(time: Int) {
        logDebug("toPreparePK:$time")
        visibility = View.VISIBLE
        binding.llTime.visibility = View.GONE
        val ctx = roomContext ?: return

        binding.btnAction.setOnClickFunction {
            // The first argument to startPk is always true here, and the time passed is the value
            // given when the prepare state opened.
            ctx.startPk(true, time)
        }
        // The close button goes through the confirm dialog. In this state the title is the cancel
        // prompt and the action is cancelPk.
        closeButton?.setOnClickFunction {
            confirmThen {
                ctx.cancelPk()
            }
        }
        // The buttons are hidden and the description shown only when isRoomSoundOn() and
        // isUserOnSeat() both return false. If either is true, the buttons and the pulse are
        // shown.
        if (!ctx.isRoomSoundOn() && !ctx.isUserOnSeat()) {
            binding.btnAction.visibility = View.GONE
            closeButton?.visibility = View.GONE
            binding.tvDes.visibility = View.VISIBLE
            stopAnimation()
        } else {
            binding.btnAction.visibility = View.VISIBLE
            closeButton?.visibility = View.VISIBLE
            binding.tvDes.visibility = View.GONE
            startButtonAnimation()
        }
    }

    /**
     * The action button, the description and the pulse are stopped first, so they stay off even if
     * the context is missing.
     */
    private fun showStartPK(time: Int) {
        logDebug("toStartPK:$time")
        binding.btnAction.visibility = View.GONE
        binding.tvDes.visibility = View.GONE
        stopAnimation()
        val ctx = roomContext ?: return

        // Rebinding the close button replaces the prepare-state handler, so during a running PK it
        // leads to stopPk.
        closeButton?.setOnClickFunction {
            confirmThen {
                ctx.stopPk()
            }
        }
        if (!ctx.isRoomSoundOn() && !ctx.isUserOnSeat()) {
            closeButton?.visibility = View.GONE
        } else {
            closeButton?.visibility = View.VISIBLE
        }

        // The timer shows the time passed in straight away, before the first onCountdown arrives.
        updateTime(time)

        // Scores and seats are read from the context's current room config, so a bar bound mid-PK
        // is filled without waiting for onSeatInfo.
        val seatInfo = ctx.getRoomConfig()
        seatInfo?.getPkInfo()?.getTeamPkInfo()?.let {
            updateScores(it.redSenderScore, it.blueSenderScore)
            updateSeats(it)
        }
    }

    /**
     * Detaching unregisters the listener and clears pending posts, so events do not reach a view
     * that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroy()
    }

    /**
     * Resets seats and bar weights, hides the view and the close button, and unregisters
     * pkListener. activity and roomContext are kept, so a later bind can register again.
     */
    fun destroy() {
        logDebug("destroy:")
        handler.removeCallbacksAndMessages(null)
        resetSeats()
        closeButton?.visibility = View.GONE
        visibility = View.GONE
        roomContext?.removeMessageHandler(pkListener)
        stopAnimation()
    }

    /**
     * Must be called before bind or a state change, because the click handlers are attached inside
     * showPreparePK and showStartPK.
     */
    fun setCloseButton(btnClose: View) {
        closeButton = btnClose
    }

    /**
     * The help button is wired even when the status turns the bar away. Only the prepare status
     * and the team running status store the context and register the listener. Other statuses hide
     * the view and return early.
     */
    fun bind(activity: FragmentActivity, roomContext: LantaRenContext, status: PTSeatPKStatus, time: Int) {
        binding.btnHelp.setOnClickFunction {
            RoomPKHelpDialog().showInActivity(activity, "RoomPKHelpDialog")
        }

        if (status != PTSeatPKStatus.SEAT_PK_STATUS_INIT &&
            status != PTSeatPKStatus.SEAT_PK_STATUS_TEAM_PKING
        ) {
            visibility = View.GONE
            closeButton?.visibility = View.GONE
            return
        }
        // Slots and weights are reset before the state is shown, so data from an earlier bind does
        // not carry over.
        resetSeats()
        visibility = View.VISIBLE
        this.activity = activity
        this.roomContext = roomContext
        logDebug("initData:$time")
        // From here on, PK events for this room arrive through pkListener until destroy or detach
        // removes it.
        roomContext.addMessageHandler(pkListener)
        when (status) {
            PTSeatPKStatus.SEAT_PK_STATUS_INIT -> {
                showPreparePK(time)
            }
            PTSeatPKStatus.SEAT_PK_STATUS_TEAM_PKING -> {
                showStartPK(time)
            }
            else -> {
                showPreparePK(time)
            }
        }
    }
}

/**
 * The tag for every log line written through logDebug.
 */
private const val TAG = "RoomPKStatusView"
