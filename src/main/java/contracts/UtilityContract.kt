package contracts

/** Marker type of the shared utility holders; it declares no members. */
interface UtilityContract
