/*
 * Maps file profile data to a relational table so a node can store and query it.
 * FileProfileDataSchemaV1 is version 1 of the FileProfileDataSchema family, and
 * PersistentFileProfileData is the only entity it registers. Each row holds a file's name, hashes,
 * host, ownership, Unix and Windows permissions, timestamps, size, device details and PII
 * entities, plus the linear id. All of these are stored as text, including the times and the size,
 * so any parsing or ordering has to happen outside the database.
 */
package com.pelrolor.schema

import java.util.UUID

import javax.persistence.Column
import javax.persistence.Entity
import javax.persistence.Table

import net.corda.core.schemas.MappedSchema
import net.corda.core.schemas.PersistentState

/**
 * The family and version pair tells later schema versions apart, so a changed column set should go
 * into a new version object rather than into this one.
 */
object FileProfileDataSchemaV1 :
        MappedSchema(
                schemaFamily = FileProfileDataSchema::class.java,
                version = 1,
                mappedTypes = listOf(PersistentFileProfileData::class.java)) {
    /**
     * A single row in fileprofiledata_states. PersistentState supplies the state reference that
     * serves as the key, and each column is named after its property. The no-arg constructor
     * exists for the persistence framework: it sets every text column to an empty string and
     * generates a fresh random UUID.
     */
    @Entity
    @Table(name = "fileprofiledata_states")
    class PersistentFileProfileData(

        @Column(name = "fileName")
        var fileName: String,

        @Column(name = "timeStamp")
        var timeStamp: String,

        @Column(name = "offChainHash")
        var offChainHash: String,

        @Column(name = "identifier")
        var identifier: String,

        @Column(name = "nasHost")
        var nasHost: String,

        @Column(name = "symlink")
        var symlink: String,

        @Column(name = "uid")
        var uid: String,

        @Column(name = "userName")
        var userName: String,

        @Column(name = "gid")
        var gid: String,

        @Column(name = "groupName")
        var groupName: String,

        @Column(name = "unixUserPerm")
        var unixUserPerm: String,

        @Column(name = "unixGroupPerm")
        var unixGroupPerm: String,

        @Column(name = "unixOtherPerm")
        var unixOtherPerm: String,

        @Column(name = "winUserPerms")
        var winUserPerms: String,

        @Column(name = "winGroupPerms")
        var winGroupPerms: String,

        @Column(name = "winOtherPerms")
        var winOtherPerms: String,

        @Column(name = "cTime")
        var cTime: String,

        @Column(name = "aTime")
        var aTime: String,

        @Column(name = "mTime")
        var mTime: String,

        @Column(name = "bTime")
        var bTime: String,

        @Column(name = "size")
        var size: String,

        @Column(name = "iNode")
        var iNode: String,

        @Column(name = "devName")
        var devName: String,

        @Column(name = "devType")
        var devType: String,

        @Column(name = "devMajor")
        var devMajor: String,

        @Column(name = "devMinor")
        var devMinor: String,

        @Column(name = "fsType")
        var fsType: String,

        @Column(name = "piiEntities")
        var piiEntities: String,

        @Column(name = "host1")
        var host1: String,


        @Column(name = "linear_id")
        var linearId: UUID
    ) : PersistentState() {

            // No-arg constructor for the persistence framework
            constructor() : this("","","","","","","","","","","","","","","","","","","",""
        ,"","","","","","","","","", UUID.randomUUID())
        }
    }
