/*
 * Empty package-private class with no fields or methods.
 */
package cn.aldevia.estate.api.models.tuyaapi.response;

class ApplyConfigToken {
}
