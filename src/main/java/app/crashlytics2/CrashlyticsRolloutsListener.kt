/*
 * Runs on each rollout state change. It copies every assignment into a RolloutAssignment with the
 * same five fields, passes the whole list to userMetadata.updateRolloutAssignments, then logs that
 * the state was updated.
 */
package app.crashlytics2

import metadata.RolloutAssignment
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateSubscriber

class CrashlyticsRolloutsListener(
    private val userMetadata: UserMetadata
) : RolloutsStateSubscriber {

    override fun onStateChanged(rolloutsState: RolloutsState) {
        userMetadata.updateRolloutAssignments(rolloutsState.rolloutAssignments.map {
            RolloutAssignment.create(
                it.rolloutId,
                it.parameterKey,
                it.parameterValue,
                it.variantId,
                it.templateVersion
            )
        })
        CrashlyticsLogger.get().log("Updated Crashlytics Rollout State")
    }
}
