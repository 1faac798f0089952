package unnamed

import java.util.concurrent.CancellationException

/** Ends an owner's run early (kotlinx's AbortFlowException); ownerHash tells whose run it ends. */
class OwnerCancellation(@JvmField val ownerHash: Int) : CancellationException("Run ended early by its owner")
