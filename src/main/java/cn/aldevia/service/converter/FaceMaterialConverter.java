/*
 * Maps a face recognition material from the access API to the FaceMaterial used by the face
 * collection flow.
 */
package cn.aldevia.service.converter;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.estate.api.models.smartaccessapi.SmartAccessFaceRecognitionMaterial;
import cn.aldevia.service.model.FaceMaterial;

public class FaceMaterialConverter extends EntityConverter<SmartAccessFaceRecognitionMaterial, FaceMaterial> {
    @Override
    public FaceMaterial convert(SmartAccessFaceRecognitionMaterial data) {
        FaceMaterial material = new FaceMaterial();
        material.setId(data.id);
        // The person id is turned into a string with String.valueOf.
        material.setPersonId(String.valueOf(data.personId));
        material.setProjectId(data.projectId);
        // The API's imageUrl is stored as the material's picture.
        material.setPicture(data.imageUrl);
        return material;
    }
}
