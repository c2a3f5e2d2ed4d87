package com.pelrolor.state

import com.pelrolor.contract.FileProfileDataContract
import com.pelrolor.schema.FileProfileDataSchemaV1
import net.corda.core.contracts.BelongsToContract
import net.corda.core.contracts.LinearState
import net.corda.core.contracts.UniqueIdentifier
import net.corda.core.identity.AbstractParty
import net.corda.core.identity.Party
import net.corda.core.schemas.MappedSchema
import net.corda.core.schemas.PersistentState
import net.corda.core.schemas.QueryableState

/**
 * State representing file metadata
 *@property fileName file name
 *@property timeStamp timestamp of the file record
 * @property offChainHash hash of the file kept off-chain
 * @property identifier identifier of the file record
 * @property nasHost NAS host
 * @property symlink symbolic link info of the file
 * @property uid user id of the file
 * @property userName  username of the file
 * @property gid group id
 * @property groupName group name
 * @property unixUserPerm  unix user permission string
 * @property unixGroupPerm  unix group permission string
 * @property unixOtherPerm unix other permission string
 * @property winUserPerms windows user permission string
 * @property winGroupPerms windows group permission string
 * @property winOtherPerms windows other permission string
 * @property cTime Change time of the file
 * @property aTime access time
 * @property mTime modified time
 * @property bTime birth time
 * @property size size of the file
 * @property iNode inode number
 * @property devName name of the device
 * @property devType device type
 * @property devMajor device major number
 * @property devMinor device minor number
 * @property fsType file system type
 * @property piiEntities PII data item
 * @property host1 Party involved in this transaction

 */

@BelongsToContract(FileProfileDataContract::class)
data class FileProfileDataState(
    val fileName: String,
    val timeStamp: String,
    val offChainHash: String,
    val identifier: String,
    val nasHost: String,
    val symlink: String,
    val uid: String,
    val userName: String,
    val gid: String,
    val groupName: String,
    val unixUserPerm: String,
    val unixGroupPerm: String,
    val unixOtherPerm: String,
    val winUserPerms: String,
    val winGroupPerms: String,
    val winOtherPerms: String,
    val cTime: String,
    val aTime: String,
    val mTime: String,
    val bTime: String,
    val size: String,
    val iNode: String,
    val devName: String,
    val devType: String,
    val devMajor: String,
    val devMinor: String,
    val fsType: String,
    val piiEntities: String,
    val host1: Party,
    override val linearId: UniqueIdentifier = UniqueIdentifier()) : LinearState, QueryableState {

    /**
     * host1 is the only participant, so only that party's vault records this state; any other
     * party that must see or sign for it has to be added here.
     */
    override val participants: List<AbstractParty>
        get() = listOf(host1)

    /**
     * Builds the database row for one schema; all fields are copied unchanged except host1, which
     * is stored as its X.500 name string, and linearId, of which only the UUID is kept.
     */
    override fun generateMappedObject(schema: MappedSchema): PersistentState {
        // Any schema not matched here throws, so each schema added to supportedSchemas needs its
        // own branch, or persisting the state fails.
        return when(schema) {
            is FileProfileDataSchemaV1 -> FileProfileDataSchemaV1.PersistentFileProfileData(
                fileName = this.fileName,
                timeStamp = this.timeStamp,
                offChainHash = this.offChainHash,
                identifier = this.identifier,
                nasHost = this.nasHost,
                symlink = this.symlink,
                uid = this.uid,
                userName = this.userName,
                gid = this.gid,
                groupName = this.groupName,
                unixUserPerm = this.unixUserPerm,
                unixGroupPerm = this.unixGroupPerm,
                unixOtherPerm = this.unixOtherPerm,
                winUserPerms = this.winUserPerms,
                winGroupPerms = this.winGroupPerms,
                winOtherPerms = this.winOtherPerms,
                cTime = this.cTime,
                aTime = this.aTime,
                mTime = this.mTime,
                bTime = this.bTime,
                size = this.size,
                iNode = this.iNode,
                devName = this.devName,
                devType = this.devType,
                devMajor = this.devMajor,
                devMinor = this.devMinor,
                fsType = this.fsType,
                piiEntities = this.piiEntities,
                host1 = this.host1.name.toString(),
                linearId = linearId.id)
            else -> throw IllegalArgumentException("Unrecognised schema $schema")
        }
    }
    /**
     * Corda asks for one mapped object per schema listed here, so this list and the branches in
     * generateMappedObject must stay in step.
     */
    override fun supportedSchemas(): Iterable<MappedSchema> = listOf(FileProfileDataSchemaV1)


}
